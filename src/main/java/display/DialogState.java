package display;

import android.util.TypedValue;
import android.widget.TextView;

import app.ads.ChannelDirection;

/** Fits a display's text size to its length: long texts get smaller, down to a floor. */
public final class DialogState {
    public final void updateDisplay(TextView view, ChannelDirection direction) {
        int largest = direction == ChannelDirection.Input ? 40 : 28;
        int smallest = direction == ChannelDirection.Input ? 24 : 18;
        int excess = Math.max(0, view.getText().length() - 10);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(smallest, largest - excess));
    }
}
