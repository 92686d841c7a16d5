package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest. Only the interval reaches the platform:
 *  balanced power is the network provider, and the platform call has no fastest interval. */
public final class LocationRequest {
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  // Instance variables //
  private long interval;

  // Methods //
  public LocationRequest setPriority(int priority) { return this; }

  public LocationRequest setInterval(long millis) {
    interval = millis;
    return this;
  }

  /**
   * The value is dropped, unlike Play services, which keeps the fastest interval.
   */
  public LocationRequest setFastestInterval(long millis) { return this; }

  public long getInterval() { return interval; }
}
