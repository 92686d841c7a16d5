package com.zentezo;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Listens for a mostly horizontal swipe to the right
 *  and closes the details activity. */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
// Instance variables //
  private DetailsActivity activity;

  // Constructor //
  SwipeGestureListener(DetailsActivity activity) { this.activity = activity; }

  // Methods //
  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velX, float velY) {
    // More than 250 px of vertical travel counts as a scroll, not a swipe. The fling is then not
    // consumed.
    if (Math.abs(e1.getY() - e2.getY()) > 250) return false;
    // For example, moving from x=100 to x=300 at 400 px/s closes the activity. Left swipes never
    // do.
    if ((e2.getX() - e1.getX()) > 120 && Math.abs(velX) > 200) {
      activity.finishWithResult();
      activity.finish();
    }
    // Any fling that passes the vertical check is consumed, even when nothing closes.
    return true;
  }

  /**
   * GestureDetector delivers onFling only when onDown returns true.
   */
  @Override
  public final boolean onDown(MotionEvent e) { return true; }
}
