package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Stand-in for Google Play services' LocationServices: the location API and its fused
 *  provider, which here is the platform's network provider. */
public final class LocationServices {
  public static final Api API = new Api();
  public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

  // Constructor //
  private LocationServices() {}
}
