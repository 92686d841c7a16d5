/*
 * Drives the whole app without a device. main passes its arguments through a system property into
 * a JUnit run under Robolectric. launch prepares the shadowed device and plays one location fix,
 * and run prints every dialog shown plus the rows of any details screen that opened.
 * MainActivityTest reuses launch, so changes here affect those tests too. Both the runner and the
 * GeocoderStandIn shadow must stay on the class, or the geocoder would not answer with the given
 * country.
 */
package com.zentezo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app in Robolectric and does the device's part; not a test, run by exec:java with
 *  the arguments: latitude longitude country. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderStandIn.class)
public class AppLauncher {
  // Methods //
  public static void main(String[] args) {
    // The run happens in Robolectric's own class loader, so the arguments go by a property.
    System.setProperty("launch.args", String.join(" ", args));
    // Runs the single test method, run; failures are collected in the result and printed below
    // rather than thrown.
    Result result = JUnitCore.runClasses(AppLauncher.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // Robolectric's main thread never ends by itself.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** Launches MainActivity on a device with the network on and the permission granted, and
   *  delivers a fix in the country that the geocoder answers, until the lookup ends. */
  static MainActivity launch(double latitude, double longitude, String country) {
    Application app = RuntimeEnvironment.getApplication();
    LocationManager locManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // FusedLocationProviderApi listens only to the network provider, so it must be enabled before
    // MainActivity starts.
    shadowOf(locManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    // Set before the activity starts, since the lookup can happen as soon as the fix arrives.
    GeocoderStandIn.country = country;
    // Any AsyncTask now does its background work inline, so work started by the fix completes
    // within the idle below.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // setup takes the activity through create, start, resume and visible, so search has already
    // run and LocationHelper is connecting.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs work posted during setup, such as the client's onConnected, before the fix is sent.
    shadowOf(Looper.getMainLooper()).idle();
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    shadowOf(locManager).simulateLocation(fix);
    // Runs whatever the fix posted to the main looper, on through onCountryResolved.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  @Test
  public void run() {
    // The limit of 3 keeps a country name with spaces whole: "38.9 -77.0 United States" splits
    // into 38.9, -77.0 and "United States".
    String[] args = System.getProperty("launch.args").split(" ", 3);
    // With only two arguments the country is null, so the geocoder answers with no address.
    MainActivity main = launch(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
        args.length > 2 ? args[2] : null);
    // Lists every dialog ever shown, with dismissed ones marked, so the progress dialog appears as
    // well.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      System.out.println("Dialog:" + texts(dialog.getWindow().getDecorView())
          + (dialog.isShowing() ? "" : " (dismissed)"));
    }
    Intent next = shadowOf(main).getNextStartedActivity();
    // No started activity means the lookup ended in a dialog, so there are no rows to print.
    if (next == null) return;
    // Builds the details screen from the very intent MainActivity sent.
    DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
    ListView list = details.findViewById(R.id.details_list);
    for (int i = 0; i < list.getCount(); i++) {
      // Each item is the row's HashMap, printed through its toString, so all three keys appear.
      System.out.println("Row: " + list.getItemAtPosition(i));
    }
  }

  /** The texts that a view shows, each after a space. */
  private static String texts(View view) {
    // A hidden or gone view contributes nothing, and neither do its children.
    if (view.getVisibility() != View.VISIBLE) return "";
    // A TextView ends the descent; subclasses such as Button count as text too.
    if (view instanceof TextView) return " " + ((TextView) view).getText();
    String texts = "";
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Depth-first, so the texts appear in child order.
        texts += texts(((ViewGroup) view).getChildAt(i));
      }
    }
    return texts;
  }
}
