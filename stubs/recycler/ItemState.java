package recycler;

/** Stand-in for an ItemTouchHelper recover animation: its holder and whether it ended or awaits cleanup. */
public final class ItemState {
    public boolean ended;
    public boolean pendingCleanup;
    public ViewHolder viewHolder;
}
