/*
 * Handles the no-location dialog's OK button without any action; pressing it just closes the
 * dialog.
 */
package com.zentezo;

import android.content.DialogInterface;

/** Does nothing. */
final class NoLocationClickListener implements DialogInterface.OnClickListener {
  NoLocationClickListener(NoLocationDialog df) {}
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
