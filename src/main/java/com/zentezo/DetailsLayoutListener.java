package com.zentezo;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Listens for layout completion, then sets content padding
 *  to match footer height. */
final class DetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  // Instance variables //
  private DetailsActivity activity;
  private TextView footer;

  // Constructor //
  DetailsLayoutListener(DetailsActivity activity, TextView footer) {
    this.activity = activity;
    this.footer = footer;
  }

  // Methods //
  @Override
  public final void onGlobalLayout() {
    // Runs after every layout pass because the listener is never removed, so the padding follows
    // later changes in footer height. Before the first layout the footer height is 0.
    LinearLayout detailsWrapper = activity.findViewById(R.id.details_wrapper);
    // The bottom padding equals the footer height, so the end of the details content can scroll
    // clear of the footer.
    detailsWrapper.setPadding(0, 0, 0,
          footer.getHeight());
  }
}
