/*
 * Gets one device location through the Google Play services fused provider and turns it into a
 * country name for the callback. connect() starts the client, and onConnected requests updates
 * only if the network provider is enabled. The first update starts a CountryLookupTask and removes
 * further updates. The disabled, suspended and failed paths each report null to the callback.
 */
package com.zentezo;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/** Requests the device location, looks up its country, and
 *  passes the country to the callback. */
public final class LocationHelper implements
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

  // Instance variables //
  Activity activity;
  private GoogleApiClient apiClient;
  private LocationRequest locationRequest;
  CountryCallback callback;

  // Constructor //
  public LocationHelper(Activity activity, CountryCallback callback) {
    this.activity = activity;
    this.callback = callback;
    // Balanced-power priority; updates are asked for every 5000 ms and accepted as often as every
    // 1000 ms, though only the first one is used.
    locationRequest = new LocationRequest()
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setInterval(5000L)
        .setFastestInterval(1000L);
    // This object is registered as both the connection and the failure listener, so connect() ends
    // in onConnected or onConnectionFailed.
    apiClient = new GoogleApiClient.Builder(this.activity)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .addApi(LocationServices.API)
        .build();
  }

  /** Receives a location, starts the country lookup and stops updates. */
  @Override
  public final void onLocationChanged(Location location) {
    // The lookup starts before unsubscribing, so one location becomes a country; the task delivers
    // the result to the callback later.
    new CountryLookupTask(this).execute(location);
    LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
  }

  // Callbacks //

  /** Connection established.  Update location. */
  @Override
  public final void onConnected(Bundle connectionHint) {
    LocationManager locManager = (LocationManager)
        activity.getSystemService(Context.LOCATION_SERVICE);
    // If the network provider is disabled, no updates are requested and the callback gets null at
    // once.
    boolean networkEnabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (networkEnabled) {
      LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    } else {
      callback.onCountryResolved(null);
    }
  }

  /** Suspended connection. */
  @Override
  public final void onConnectionSuspended(@SuppressWarnings("UnusedParameters") int cause) {
    callback.onCountryResolved(null);
  }

  /** Failed connection. */
  @Override
  public final void onConnectionFailed(@SuppressWarnings("UnusedParameters") ConnectionResult result) {
    callback.onCountryResolved(null);
  }

  /** Connects to the Google API. */
  public final void connect() {
    apiClient.connect();
  }

  /** Stops location updates. */
  public final void stopLocationUpdates() {
    // Updates are removed before apiClient.disconnect() runs.
    if (apiClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
      apiClient.disconnect();
    }
  }
}
