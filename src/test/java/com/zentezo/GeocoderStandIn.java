/*
 * Shadows Geocoder so that under Robolectric a lookup returns at most one US-locale Address
 * carrying the requested coordinates and the country held in the static field; maxResults is
 * ignored.
 */
package com.zentezo;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the geocoding service: every place lies in the country set here, none if null. */
@Implements(Geocoder.class)
public class GeocoderStandIn {
  static String country;

  @Implementation
  protected static boolean isPresent() { return true; }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> addresses = new ArrayList<>();
    if (country != null) {
      Address address = new Address(Locale.US);
      address.setLatitude(latitude);
      address.setLongitude(longitude);
      address.setCountryName(country);
      addresses.add(address);
    }
    return addresses;
  }
}
