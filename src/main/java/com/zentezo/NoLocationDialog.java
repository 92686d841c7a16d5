package com.zentezo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/** Tells the user that no location could be found. */
public final class NoLocationDialog extends DialogFragment {

  // Constructor //
  public NoLocationDialog() {}

  // Methods //

  /** Creates a new instance of this dialog, and returns it. */
  public static NoLocationDialog newInstance() {
    // An empty argument bundle is set before the fragment is attached.
    Bundle args = new Bundle();
    NoLocationDialog df = new NoLocationDialog();
    df.setArguments(args);
    return df;
  }

  /**
   * The super result is discarded and replaced by the AlertDialog built here.
   */
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    // Has no title, only the message and OK button from string resources.
    builder.setMessage(R.string.no_location_dialog_message)
        .setPositiveButton(R.string.dialog_ok_button,
            new NoLocationClickListener(this));
    return builder.create();
  }

  /**
   * Only delegates to the framework dismissal.
   */
  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

}
