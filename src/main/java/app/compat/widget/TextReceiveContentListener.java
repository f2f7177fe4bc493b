/*
 * Pastes the text of a received ClipData into a TextView's editable text. Each item is coerced to
 * plain text when flag bit 1 is set, with Spanned results flattened to String, or else to styled
 * text. The first non-null item replaces the current selection, and each later one is added after
 * a newline at the selection end. Payloads whose source is 2 are handed back untouched; otherwise
 * the whole payload is consumed and null is returned.
 */
package app.compat.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;
import android.widget.TextView;

public final class TextReceiveContentListener implements OnReceiveContentListener {

  public final ContentInfo onReceiveContent(View view, ContentInfo payload) {
    if (Log.isLoggable("ReceiveContent", 3)) {
      Log.d("ReceiveContent", "onReceive: " + payload);
    }
    ContentInfo nativePayloadRef = payload;
    int soruce = nativePayloadRef.getSource();
    if (soruce == 2) {
      return payload;
    }
    ContentInfo nativePayload = payload;
    ClipData clip = nativePayload.getClip();
    int flags = nativePayload.getFlags();
    // The view must be a TextView holding Editable text, such as an EditText, or the casts throw.
    TextView textView = (TextView) view;
    Editable editable = (Editable) textView.getText();
    Context context = textView.getContext();
    boolean firstItem = false;
    for (int i = 0; i < clip.getItemCount(); i++) {
      ClipData.Item item = clip.getItemAt(i);
      CharSequence itemText = null;
      int coerceFlags = flags & 1;
      if (coerceFlags != 0) {
        itemText = item.coerceToText(context);
        if (itemText instanceof Spanned) {
          itemText = itemText.toString();
        }
      } else {
        itemText = item.coerceToStyledText(context);
      }
      if (itemText != null) {
        if (!firstItem) {
          int selStart = Selection.getSelectionStart(editable);
          int selEnd = Selection.getSelectionEnd(editable);
          int min = Math.min(selStart, selEnd);
          int max = Math.max(selStart, selEnd);
          // A missing selection, reported as -1, becomes offset 0, so the item goes in at the
          // start. A reversed selection such as 7..3 is normalised to 3..7.
          min = Math.max(0, min);
          max = Math.max(0, max);
          Selection.setSelection(editable, max);
          editable.replace(min, max, itemText);
          firstItem = true;
        } else {
          editable.insert(Selection.getSelectionEnd(editable), "\n");
          editable.insert(Selection.getSelectionEnd(editable), itemText);
        }
      }
    }
    return null;
  }
}
