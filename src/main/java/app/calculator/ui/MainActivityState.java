/*
 * Lets the user swipe history rows left or right to delete them. The drag flags of 0 disable drag
 * moves, and onMove returning false refuses any reorder.
 */
package app.calculator.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norderex.calculator.activities.MainActivity;

import history.HistoryAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityState extends ItemTouchHelper.SimpleCallback {

  public final MainActivity activity;

  public MainActivityState(MainActivity activity) {
    super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    this.activity = activity;
  }

  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  // A swiped entry leaves the list at once and the storage on a worker thread.
  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // The position is read before removal and handed unchanged to RemoveHistoryEntryCoroutine. The
    // stored-entry removal therefore runs with the index the row had in the list at the moment of
    // the swipe.
    int position = viewHolder.getAdapterPosition();
    HistoryAdapter historyAdapter = activity.historyAdapter;
    historyAdapter.entries.remove(position);
    historyAdapter.d();
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RemoveHistoryEntryCoroutine(activity, position, null));
  }
}
