package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Play services' fused location provider: hands the fixes of the platform
 *  LocationManager's network provider to the listener on the main looper. */
public final class FusedLocationProviderApi {
  // Instance variables //
  private final Map<LocationListener, android.location.LocationListener> registered =
      new HashMap<>();

  // Methods //
  public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                     LocationListener listener) {
    android.location.LocationListener platform = listener::onLocationChanged;
    registered.put(listener, platform);
    // The client need not be connected here, unlike Play services, which throws
    // IllegalStateException; nor is a PendingResult returned.
    manager(client).requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
        request.getInterval(), 0f, platform, Looper.getMainLooper());
  }

  public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    android.location.LocationListener platform = registered.remove(listener);
    if (platform != null) manager(client).removeUpdates(platform);
  }

  private static LocationManager manager(GoogleApiClient client) {
    return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
  }
}
