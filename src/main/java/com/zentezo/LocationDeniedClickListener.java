/*
 * Handles the OK button of the location-denied dialog without any action, so pressing it only
 * closes the dialog.
 */
package com.zentezo;

import android.content.DialogInterface;

/** Does nothing. */
final class LocationDeniedClickListener implements DialogInterface.OnClickListener {
  LocationDeniedClickListener(LocationDeniedDialog dialogFragment) {}
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
