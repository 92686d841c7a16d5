/*
 * Turns a location into a country name off the main thread. doInBackground runs the geocoder
 * lookup, and onPostExecute passes the result to the owner's callback; that result can be null.
 */
package com.zentezo;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Class for looking up country asynchronously. */
final class CountryLookupTask extends AsyncTask<Location, Void, String> {

  // Instance variables //
  private LocationHelper owner;
  private Location location;
  private String country;
  private Geocoder geocoder;

  // Constructor //
  CountryLookupTask(LocationHelper owner) { this.owner = owner; }

  // Methods //
  @Override
  protected final String doInBackground(Location... params) {
    return lookupCountry(params);
  }

  @Override
  protected final void onPostExecute(String result) {
    // Runs on the main thread once the lookup ends.
    owner.callback.onCountryResolved(result);
  }

  /**
   * Returns null when the location is null, when the device has no geocoder backend, when the
   * lookup throws, or when no address comes back. Otherwise it returns the first address's country
   * name, in the US English locale.
   */
  private String lookupCountry(Location... params) {
    location  = params[0];
    country = null;
    if (location != null) {
      if (!Geocoder.isPresent()) return null;
      geocoder = new Geocoder(owner.activity, Locale.US);
      try {
        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
            location.getLongitude(), 1);
        if (addresses != null && !addresses.isEmpty()) {
          country = addresses.get(0).getCountryName();
        }
      } catch (IOException | IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    return country;
  }
}
