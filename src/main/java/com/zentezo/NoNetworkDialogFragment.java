/*
 * Builds a one-button alert with the no-network message; newInstance gives each use a fresh
 * fragment with an empty argument bundle.
 */
package com.zentezo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** Tells the user that there is no network connection. */
public final class NoNetworkDialogFragment extends DialogFragment {
  // Constructor //
  public NoNetworkDialogFragment() {}

  // Methods //

  /** Creates a new instance of this dialog, and returns it. */
  public static NoNetworkDialogFragment newInstance() {
    NoNetworkDialogFragment df = new NoNetworkDialogFragment();
    df.setArguments(new Bundle());
    return df;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // A null listener leaves the OK button to simply dismiss the dialog.
    return new AlertDialog.Builder(getActivity())
        .setMessage(R.string.no_network_dialog_message)
        .setPositiveButton(R.string.dialog_ok_button, null)
        .create();
  }
}
