package com.zentezo;

/** Callback for country lookup; receives the country name,
 *  or null if it could not be determined. */
public interface CountryCallback {
  /**
   * The country may be null. Every implementation must accept null.
   */
  void onCountryResolved(String country);
}
