package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the RecyclerView.ViewHolder state the swipe dispatch reads (not public in androidx). */
public final class ViewHolder {
    public final View itemView;
    public RecyclerView ownerRecyclerView;
    public RecyclerView.Adapter bindingAdapter;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The holder's adapter position in its RecyclerView, or -1 when it has none. */
    public final int getAbsolutePosition() {
        return this.ownerRecyclerView == null ? -1 : this.ownerRecyclerView.getChildAdapterPosition(this.itemView);
    }
}
