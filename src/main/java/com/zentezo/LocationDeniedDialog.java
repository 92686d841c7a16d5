/*
 * Builds the alert that tells the user the location permission is denied: a title, a message and
 * an OK button whose listener takes no action.
 */
package com.zentezo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/** Tells the user that the location permission is denied. */
public final class LocationDeniedDialog extends DialogFragment {
  // Constructor //
  public LocationDeniedDialog() {}

  // Methods //

  /** Creates a new instance of this dialog, and returns it. */
  public static LocationDeniedDialog newInstance() {
    // The framework recreates fragments through the public no-argument constructor, so setup goes
    // through this factory and an arguments bundle, here an empty one.
    Bundle args = new Bundle();
    LocationDeniedDialog df = new LocationDeniedDialog();
    df.setArguments(args);
    return df;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    // The chained builder sets the message first, then the title and the button.
    builder.setMessage(R.string.location_permission_denied)
        .setTitle(R.string.location_permission_denied_title)
        .setPositiveButton(R.string.dialog_ok_button,
            new LocationDeniedClickListener(this));
    return builder.create();
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }
}
