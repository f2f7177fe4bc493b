/*
 * Adapts a list of HistoryEntry items to rows showing the calculation, result and time. The
 * adapter is the click listener for each row's calculation and result views. A tap hands that
 * view's text to onValueClick. Changes made to the list outside the adapter need d() to redraw the
 * rows.
 */
package history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderex.calculator.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** The history list, oldest first; tapping a calculation or a result hands its text to onValueClick. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> implements View.OnClickListener {
    /**
     * The list is kept as given, not copied. Changes made elsewhere to it show up here once d() is
     * called.
     */
    public final ArrayList<HistoryEntry> entries;
    public final Function1 onValueClick;

    public HistoryAdapter(ArrayList<HistoryEntry> entries, Function1 onValueClick) {
        this.entries = entries;
        this.onValueClick = onValueClick;
    }

    /**
     * Redraws every row; the adapter gives no finer change notices.
     */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets this adapter as its click listener.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calc_history_row, parent, false), this);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        HistoryEntry entry = entries.get(position);
        holder.calculation.setText(entry.calculation);
        holder.result.setText(entry.result);
        holder.time.setText(entry.time);
    }

    @Override
    public final void onClick(View view) {
        // The text comes straight from the tapped view, so the callback receives exactly what is
        // displayed.
        onValueClick.invoke(((TextView) view).getText().toString());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView calculation;
        public final TextView result;
        public final TextView time;

        public Holder(View view, View.OnClickListener listener) {
            super(view);
            this.calculation = view.findViewById(R.id.calc_history_calculation);
            this.result = view.findViewById(R.id.calc_history_result);
            this.time = view.findViewById(R.id.calc_history_time);
            // Only the calculation and the result respond to taps; the time does not.
            calculation.setOnClickListener(listener);
            result.setOnClickListener(listener);
        }
    }
}
