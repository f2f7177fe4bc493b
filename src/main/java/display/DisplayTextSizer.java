package display;

import android.util.TypedValue;
import android.widget.TextView;

/** Fits a display's text size to its length: long texts get smaller, down to a floor. */
public final class DisplayTextSizer {
    public final void updateDisplay(TextView view, DisplayField field) {
        int largest = field == DisplayField.Input ? 40 : 28;
        int smallest = field == DisplayField.Input ? 24 : 18;
        // Each character past 10 takes 1sp off. A 15-character input gets 35sp, and from 26
        // characters it stays at 24sp.
        int excess = Math.max(0, view.getText().length() - 10);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(smallest, largest - excess));
    }
}
