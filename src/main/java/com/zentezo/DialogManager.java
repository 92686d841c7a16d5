package com.zentezo;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.ProgressDialog;

/** Shows and dismisses the app's dialogs.
 *  Dialog ids: 0 no network, 1 no location, 2 location progress,
 *  3 location permission denied. */
public final class DialogManager {
  // Instance variables //
  private final Activity activity;
  /**
   * Only the instance from the latest showDialog of each id is kept, so only that one can be
   * dismissed later.
   */
  private DialogFragment noNetworkDialog, noLocationDialog;
  private LocationDeniedDialog deniedDialog;
  private ProgressDialog progressDialog;

  // Constructor //
  public DialogManager(Activity activity) {
    this.activity = activity;
  }

  // Methods //

  /** Creates and shows an instance of the specified dialog. */
  public final void showDialog(int id) {
    // Ids outside 0 to 3 are ignored.
    switch (id) {
      case 0:
        noNetworkDialog = NoNetworkDialogFragment.newInstance();
        noNetworkDialog.show(activity.getFragmentManager(), "no_network_dialog");
        break;

      case 1:
        noLocationDialog = NoLocationDialog.newInstance();
        noLocationDialog.show(activity.getFragmentManager(), "no_location_dialog");
        break;

      case 2:
        // The final true makes the progress dialog indeterminate.
        progressDialog = ProgressDialog.show(activity, "One moment...",
            "Determining location...", true);
        break;

      case 3:
        deniedDialog = LocationDeniedDialog.newInstance();
        deniedDialog.show(activity.getFragmentManager(), "location_denied");
        break;
    }
  }

  /** Dismisses an instance of a single dialog.
   *  @param id integer code corresponding to a specific dialog */
  public final void dismissDialog(int id) {
    // Dismissing an id that was never shown does nothing. Ids outside 0 to 3 are ignored.
    switch (id) {
      case 0:
        if (noNetworkDialog != null) noNetworkDialog.dismiss();
        break;
      case 1:
        if (noLocationDialog != null) noLocationDialog.dismiss();
        break;
      case 2:
        // The progress dialog is dismissed only while it is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        break;
      case 3:
        if (deniedDialog != null) deniedDialog.dismiss();
    }
  }

  /** Dismisses every dialog this manager may be showing. */
  public final void dismissAll() {
    // Dismisses in id order 0, 1, 2, 3. Each call is a no-op when that dialog was never shown.
    dismissDialog(0);
    dismissDialog(1);
    dismissDialog(2);
    dismissDialog(3);
  }
}
