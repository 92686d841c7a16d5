/*
 * Turns a long press on a list row into a clipboard copy. The row's map of strings is joined into
 * one line and written with whichever clipboard API the device's Android version offers, then a
 * short toast confirms the copy.
 */
package com.zentezo;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

/** Copies a long-pressed list item to the clipboard. */
final class CopyItemListener implements AdapterView.OnItemLongClickListener {
  // Instance Variables //
  private DetailsActivity activity;
  /**
   * Looked up on each long press to fetch the pressed row's data by position.
   */
  private ListView listView;

  // Constructor //
  CopyItemListener(DetailsActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  // Methods //
  @Override
  public final boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                 int iPos, long lId) {
    @SuppressWarnings("unchecked")
    HashMap<String, String> item = (HashMap<String, String>) listView.getItemAtPosition(iPos);
    // For header "Gate", code "42" and title "North", the copied text is "Gate: 42, North".
    String text = item.get("header") + ": " + item.get("code") + ", " +
        item.get("title");
    // API levels below 11 only have the text-only clipboard in android.text; from 11 on, the clip
    // is wrapped in a ClipData with a label.
    if (Build.VERSION.SDK_INT < 11) {
      ClipboardManager clipboard =
          (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setText(text);
    } else {
      android.content.ClipboardManager clipboard =
          (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
    }
    Toast.makeText(activity.getApplicationContext(),
        activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    // Returning true marks the long press as handled.
    return true;
  }
}
