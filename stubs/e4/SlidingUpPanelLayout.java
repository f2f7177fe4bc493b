package e4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the sliding-up panel library's layout: the first child is the main content, the
 * second the panel, shown while the state is EXPANDED and hidden while COLLAPSED. No dragging.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private b_2 panelState = b_2.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2 getPanelState() {
        return panelState;
    }

    /**
     * A null state is accepted here, unlike the library, which throws IllegalArgumentException.
     */
    public void setPanelState(b_2 state) {
        panelState = state;
        getChildAt(1).setVisibility(state == b_2.EXPANDED ? View.VISIBLE : View.GONE);
    }
}
