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
    public final TextView first;
    public final ImageView second;
    public final View third;
    public final TextView fourth;
    public final TextView fifth;

    public LayoutBinding(NestedScrollView root, TextView first, ImageView second, View third, TextView fourth, TextView fifth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
