/*
 * Holds the about layout's root scroll view and the five child views inside it, each set once by
 * the constructor and never changed.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of the about layout (0x7f0c001c): its root and the views AboutActivity wires up.
 */
public final class LayoutBinding {
    public final NestedScrollView root;
    public final TextView aboutTitle;
    public final ImageView aboutBack;
    public final View aboutClose;
    public final TextView aboutPrivacy;
    public final TextView aboutStore;

    /**
     * Only stores the views it is given; finding them in the layout is left to the caller.
     */
    public LayoutBinding(NestedScrollView root, TextView aboutTitle, ImageView aboutBack, View aboutClose, TextView aboutPrivacy, TextView aboutStore) {
        this.root = root;
        this.aboutTitle = aboutTitle;
        this.aboutBack = aboutBack;
        this.aboutClose = aboutClose;
        this.aboutPrivacy = aboutPrivacy;
        this.aboutStore = aboutStore;
    }
}
