/*
 * Checks MainActivity under Robolectric. The success path goes through AppLauncher.launch with a
 * fix at 52.52, 13.40 answered as Germany. The failure test changes one device condition at a
 * time, in order: it removes the network, restores it with the permission still missing, then
 * grants the permission while the network provider stays off. Finally launch turns the provider
 * on, but the geocoder finds nothing.
 */
package com.zentezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start: the country search, its dialogs and the search again on return. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderStandIn.class)
public class MainActivityTest {
  private static MainActivity start() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs work posted during setup, such as the client's onConnected, before any assertion.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  private static void assertShowing(Activity activity, String tag) {
    // An unknown tag gives null here, so the check fails with a NullPointerException rather than
    // an assertion message.
    DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    assertTrue(tag, dialog.getDialog().isShowing());
  }

  /**
   * Covers the cast of the serializable rows extra below.
   */
  @SuppressWarnings("unchecked")
  @Test
  public void fixOpensTheCountryAndReturnSearchesAgain() {
    MainActivity main = AppLauncher.launch(52.52, 13.40, "Germany");
    Dialog progress = ShadowDialog.getLatestDialog();
    // The latest dialog is the progress one, already dismissed by onCountryResolved.
    assertFalse(progress.isShowing());
    // One fix is enough: the updates are removed.
    assertTrue(shadowOf(main.getSystemService(LocationManager.class))
        .getLocationUpdateListeners().isEmpty());
    // Only one activity was started, so the next one is the details screen.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    HashMap<String, String> row = ((ArrayList<HashMap<String, String>>)
        next.getSerializableExtra(DetailsActivity.EXTRA_ITEMS)).get(0);
    // "Germany" maps to DE through the ISO country scan.
    assertEquals(Map.of("header", "Country", "code", "DE", "title", "Germany"), row);

    DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
    details.finishWithResult();
    // Hands the details result back as the system would; the flag is true because verify reported
    // no subscription.
    shadowOf(main).receiveResult(next, shadowOf(details).getResultCode(),
        shadowOf(details).getResultIntent());
    // A different, showing progress dialog proves that search ran again.
    assertNotSame(progress, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void failuresShowTheirDialogs() {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // Saved first so that the next step can restore the same network info.
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertShowing(start(), "no_network_dialog");

    shadowOf(connectivity).setActiveNetworkInfo(network);
    // With the network back but no permission, search requests it instead of searching.
    MainActivity main = start();
    assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
        shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    // Delivers a denial directly, which shows the denied dialog instead of searching.
    main.onRequestPermissionsResult(0, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
        new int[] {PackageManager.PERMISSION_DENIED});
    // Lets the dialog fragment's transaction commit so the tag lookup finds it.
    shadowOf(Looper.getMainLooper()).idle();
    assertShowing(main, "location_denied");

    // The network provider is off until the launch turns it on.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    // The lookup finds nothing here, which ends in the no-location dialog.
    assertShowing(start(), "no_location_dialog");

    // Now the provider is on and a fix arrives, but a null country gives no address, ending in the
    // same dialog.
    assertShowing(AppLauncher.launch(0, 0, null), "no_location_dialog");
  }
}
