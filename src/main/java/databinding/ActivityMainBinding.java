/*
 * Inflates the calculator layout and keeps direct references to the views the activity uses. The
 * root must be a SlidingUpPanelLayout. Each other view is looked up by id once, in the
 * constructor. The fields are final, so the references live as long as the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderex.calculator.R;

import e4.SlidingUpPanelLayout;

/** The views of the calculator screen's layout. */
public final class ActivityMainBinding {
    public final SlidingUpPanelLayout slidingPanel;
    public final EditText inputEditText;
    public final TextView resultTextView;
    public final RecyclerView historyRecyclerView;
    public final View scientificKeys;
    public final View openParenthesisButton;
    public final View closeParenthesisButton;
    public final View parenthesisButton;
    public final View moduloButton;
    public final TextView decimalSeparatorButton;

    /**
     * findViewById returns null for an id missing from the layout, so a field may be null.
     */
    public ActivityMainBinding(SlidingUpPanelLayout root) {
        this.slidingPanel = root;
        this.inputEditText = root.findViewById(R.id.calc_input);
        this.resultTextView = root.findViewById(R.id.calc_result);
        this.historyRecyclerView = root.findViewById(R.id.calc_history_list);
        // One view holding all the scientific keys, shown or hidden as a group.
        this.scientificKeys = root.findViewById(R.id.calc_scientific_keys);
        this.openParenthesisButton = root.findViewById(R.id.calc_open_parenthesis);
        this.closeParenthesisButton = root.findViewById(R.id.calc_close_parenthesis);
        this.parenthesisButton = root.findViewById(R.id.calc_parenthesis);
        this.moduloButton = root.findViewById(R.id.calc_modulo);
        // Typed as a TextView so its label can be set to the locale's decimal separator.
        this.decimalSeparatorButton = root.findViewById(R.id.calc_decimal_separator);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attach; the caller passes the root to setContentView itself.
        return new ActivityMainBinding((SlidingUpPanelLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
