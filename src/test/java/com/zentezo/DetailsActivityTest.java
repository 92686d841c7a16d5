/*
 * start builds the intent as MainActivity does and idles the main looper, so layout has run and
 * BillingHelper's answer, given within verify, has arrived before any assertion. okToSearch reads
 * the flag the same way MainActivity would. swipe feeds raw touch events through the activity so
 * that they reach its gesture detector.
 */
package com.zentezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zentezo.api.ErrorInfo;
import com.zentezo.api.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The details screen: copy, swipe, footer and subscription check. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
  private static DetailsActivity start() {
    // Two rows, A/12/Foo and B/34/Bar; the clipboard checks below expect exactly these values.
    ArrayList<HashMap<String, String>> items = new ArrayList<>();
    for (String[] r : new String[][] {{"A", "12", "Foo"}, {"B", "34", "Bar"}}) {
      HashMap<String, String> row = new HashMap<>();
      row.put("header", r[0]);
      row.put("code", r[1]);
      row.put("title", r[2]);
      items.add(row);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
        .putExtra(DetailsActivity.EXTRA_ITEMS, items);
    DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    // Idling lets the global layout pass run, which is when the footer listener sets the padding.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static boolean okToSearch(DetailsActivity activity) {
    // Records the result first, then reads the boolean extra, which defaults to false when it is
    // missing.
    activity.finishWithResult();
    return shadowOf(activity).getResultIntent()
        .getBooleanExtra(DetailsActivity.EXTRA_OK_TO_SEARCH, false);
  }

  private static void swipe(Activity activity, float x1, float y1, float x2, float y2) {
    // Down, move through the midpoint, then up, 50 ms apart, make one fling from (x1, y1) to (x2,
    // y2).
    long t = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE,
        (x1 + x2) / 2, (y1 + y2) / 2, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
  }

  @Test
  public void longPressCopiesTheRow() {
    DetailsActivity activity = start();
    ListView list = activity.findViewById(R.id.details_list);
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    // Children exist only because setup laid out the list; child 1 is the B row.
    list.getChildAt(1).performLongClick();
    // The copied text is header, code and title, as in "B: 34, Bar".
    assertEquals("B: 34, Bar", clipboard.getPrimaryClip().getItemAt(0).getText());
    // A second copy replaces the clip, so A's text is now the primary clip.
    list.getChildAt(0).performLongClick();
    assertEquals("A: 12, Foo", clipboard.getPrimaryClip().getItemAt(0).getText());
    assertEquals("Copied", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void onlyARightSwipeCloses() {
    DetailsActivity activity = start();
    // A leftward swipe (x from 300 to 100) does nothing.
    swipe(activity, 300, 100, 100, 100);
    // 200 to the right but 400 down is mostly vertical, so it does not close the screen either.
    swipe(activity, 100, 100, 300, 500);
    assertFalse(activity.isFinishing());
    // 200 to the right with no vertical travel closes it.
    swipe(activity, 100, 100, 300, 100);
    assertTrue(activity.isFinishing());
    // Closing also sets RESULT_OK, which MainActivity receives.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  @Test
  public void wrapperPaddingFollowsFooterHeight() {
    DetailsActivity activity = start();
    View footer = activity.findViewById(R.id.footer);
    // A zero height would make the equality below hold trivially, so it is ruled out first.
    assertTrue(footer.getHeight() > 0);
    assertEquals(footer.getHeight(),
        activity.findViewById(R.id.details_wrapper).getPaddingBottom());
  }

  @Test
  public void onlyAnUnpaidAnswerAllowsSearching() {
    DetailsActivity activity = start();
    // BillingHelper's verify answered no error and an empty session during onCreate, which allows
    // searching.
    assertTrue(okToSearch(activity));
    // Reset to false so that the answers below would have to be what sets it.
    activity.setOkToSearch(false);
    ConnectionVerifier verifier = new ConnectionVerifier(activity);
    // An error answer with an empty session must not allow searching.
    verifier.onVerified(new ErrorInfo(1, "Service unavailable"),
        new Session(Collections.emptyList()));
    // Nor may a clean answer that found a subscription.
    verifier.onVerified(new ErrorInfo(0, null), new Session(Collections.singletonList("monthly")));
    assertFalse(okToSearch(activity));
  }
}
