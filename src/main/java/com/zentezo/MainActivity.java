/*
 * Runs the country search. search checks the network first, then the coarse location permission,
 * then raises dialog 2 and connects LocationHelper. The helper reports through onCountryResolved,
 * which packs the country into one row and starts DetailsActivity. When DetailsActivity comes back
 * with its ok-to-search flag set, search runs again from the start.
 */
package com.zentezo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** Finds the user's country and opens it in the details screen. */
public final class MainActivity extends Activity implements CountryCallback {
  // Instance variables //
  private DialogManager dialogManager;
  private LocationHelper locationHelper;

  // Methods //
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dialogManager = new DialogManager(this);
    locationHelper = new LocationHelper(this, this);
    search();
  }

  /** Starts a search for the country, once the network and the permission allow it. */
  private void search() {
    // Clears any dialog left from an earlier try, because search also runs after a permission
    // grant and after a return from DetailsActivity.
    dialogManager.dismissAll();
    NetworkInfo network = ((ConnectivityManager)
        getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // A missing network, or one that is not yet connected, stops here; the tests find this dialog
    // under the tag no_network_dialog.
    if (network == null || !network.isConnected()) {
      dialogManager.showDialog(0);
    } else if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      // The answer arrives in onRequestPermissionsResult, which calls search again on a grant, so
      // all of these checks run a second time.
      requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
    } else {
      // Dialog 2 stays up until onCountryResolved dismisses it, whatever the outcome.
      dialogManager.showDialog(2);
      locationHelper.connect();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
    // An empty grantResults, which Android delivers when the request is cancelled, counts as a
    // denial.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      search();
    } else {
      dialogManager.showDialog(3);
    }
  }

  @Override
  public final void onCountryResolved(String country) {
    dialogManager.dismissDialog(2);
    // A null country means nothing was found, so dialog 1 is shown and no screen is started.
    if (country == null) {
      dialogManager.showDialog(1);
      return;
    }
    HashMap<String, String> row = new HashMap<>();
    row.put("header", "Country");
    // Can be null for a name that no ISO country matches; the row then keeps the null. For
    // example, "Germany" gives "DE".
    row.put("code", countryCode(country));
    row.put("title", country);
    ArrayList<HashMap<String, String>> items = new ArrayList<>();
    items.add(row);
    // Request code 0; onActivityResult checks neither it nor the result code, only the flag in the
    // data.
    startActivityForResult(new Intent(this, DetailsActivity.class)
        .putExtra(DetailsActivity.EXTRA_ITEMS, items), 0);
  }

  /** The ISO 3166 two-letter code whose English name is the country, or null. */
  private static String countryCode(String country) {
    // A linear scan over every ISO code, comparing exact US-English display names, so a name in
    // another spelling or language finds no match.
    for (String code : Locale.getISOCountries()) {
      if (new Locale("", code).getDisplayCountry(Locale.US).equals(country)) return code;
    }
    return null;
  }

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // With no data, as when DetailsActivity finished without setting a result, or with the flag
    // missing, nothing is searched again.
    if (data != null && data.getBooleanExtra(DetailsActivity.EXTRA_OK_TO_SEARCH, false)) {
      search();
    }
  }

  @Override
  protected final void onStop() {
    super.onStop();
    // In this class only search connects LocationHelper, so after a stop only a new search asks
    // for positions again.
    locationHelper.stopLocationUpdates();
  }
}
