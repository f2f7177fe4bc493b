package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.calculator.ui.MainActivityState;

import java.util.ArrayList;

/** Stand-in for the ItemTouchHelper state read by its swipe-dispatch runnable: the list, recover animations and callback. */
public final class TouchHelper {
    public RecyclerView recyclerView;
    public final ArrayList<ItemState> recoverAnimations = new ArrayList<>();
    public MainActivityState callback;
}
