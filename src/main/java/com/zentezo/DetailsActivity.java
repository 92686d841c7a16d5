/*
 * Shows the rows it receives in a two-line list and reports back, through its result, whether
 * MainActivity may search again. onCreate wires everything in a fixed order: the adapter with its
 * long-press listener, the footer layout listener, the swipe detector, and finally the
 * subscription check. The check's answer reaches okToSearch through setOkToSearch, and
 * finishWithResult turns that flag into the result extra.
 */
package com.zentezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zentezo.api.BillingHelper;

import java.util.ArrayList;
import java.util.HashMap;

/** Lists the rows it is started with; a right swipe closes it. */
public final class DetailsActivity extends Activity {
  /** The rows: an ArrayList of HashMap with the keys header, code and title. */
  public static final String EXTRA_ITEMS = "com.zentezo.ITEMS";
  /** In the result: whether a new search may start. */
  public static final String EXTRA_OK_TO_SEARCH = "com.zentezo.OK_TO_SEARCH";

  // Instance variables //
  BillingHelper billingHelper;
  /**
   * Read only by finishWithResult; it stays false unless setOkToSearch changes it.
   */
  private boolean okToSearch;
  private GestureDetector gestureDetector;

  // Methods //
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.details);
    // The extra comes back untyped, so the cast is unchecked; a missing extra gives null, which
    // the next line handles.
    @SuppressWarnings("unchecked")
    ArrayList<HashMap<String, String>> items =
        (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra(EXTRA_ITEMS);
    // A missing extra shows an empty list instead of failing inside the adapter.
    if (items == null) items = new ArrayList<>();
    ListView list = findViewById(R.id.details_list);
    // Rows fill simple_list_item_2 by key: title goes in the first line and code in the second;
    // header is not shown in the list.
    list.setAdapter(new SimpleAdapter(this, items, android.R.layout.simple_list_item_2,
        new String[] {"title", "code"}, new int[] {android.R.id.text1, android.R.id.text2}));
    list.setOnItemLongClickListener(new CopyItemListener(this, list));
    TextView footer = findViewById(R.id.footer);
    // Runs after layout has measured the footer; the tests check that details_wrapper's bottom
    // padding ends up equal to the footer's height.
    footer.getViewTreeObserver().addOnGlobalLayoutListener(new DetailsLayoutListener(this, footer));
    gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));
    billingHelper = new BillingHelper(this);
    // In the tests, an answer with no error and an empty session leaves searching allowed, while a
    // found subscription does not.
    billingHelper.verify(new ConnectionVerifier(this), new ConnectionFailureNoOp(this));
  }

  /** Feeds every touch to the swipe detector too, so that swipes over the list count. */
  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // The detector only observes, and its return is ignored, so the list still receives every
    // touch even when a swipe is recognized.
    gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  final void setOkToSearch(boolean okToSearch) { this.okToSearch = okToSearch; }

  /** Starts the subscription again. */
  final void restartWithSubscription() {
    billingHelper.subscribe(this, new ConnectionFailureNoOp(this));
  }

  /** Sets the result that tells MainActivity whether to search again. */
  final void finishWithResult() {
    // Only records the result and does not finish the activity; MainActivity sees the result once
    // the activity finishes.
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_OK_TO_SEARCH, okToSearch));
  }
}
