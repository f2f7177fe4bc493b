/*
 * Switches MainActivity's input and result text between the error colour and the normal colours.
 * It compares the requested style with the activity's errorStyleApplied flag and recolours only
 * when they differ. It then stores the new style in that flag, so running again with the same
 * style does nothing. Each colour change reads the activity's binding and throws if it is unset.
 */
package app.calculator.ui;

import androidx.core.content.ContextCompat;

import com.norderex.calculator.R;
import com.norderex.calculator.activities.MainActivity;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ColorUpdateRunnable implements Runnable {
    /**
     * True asks for the error colour on both fields; false restores separate colours for the input
     * and the result.
     */
    public final boolean errorStyle;
    public final MainActivity activity;

    public ColorUpdateRunnable(MainActivity mainActivity, boolean errorStyle) {
        this.errorStyle = errorStyle;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int marker = MainActivity.classInitMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        boolean errorStyle = this.errorStyle;
        // Only recolor the input and result fields when the style actually changes
        if (errorStyle != mainActivity.errorStyleApplied) {
            // In error style both fields share calc_error, while the normal style gives input and
            // result different colours.
            if (errorStyle) {
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding.inputEditText.setTextColor(ContextCompat.getColor(mainActivity, R.color.calc_error));
                ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                if (activityMainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding2.resultTextView.setTextColor(ContextCompat.getColor(mainActivity, R.color.calc_error));
            } else {
                ActivityMainBinding activityMainBinding3 = mainActivity.binding;
                if (activityMainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding3.inputEditText.setTextColor(ContextCompat.getColor(mainActivity, R.color.calc_input));
                ActivityMainBinding activityMainBinding4 = mainActivity.binding;
                if (activityMainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding4.resultTextView.setTextColor(ContextCompat.getColor(mainActivity, R.color.calc_result));
            }
            // The flag is updated only after both colours are set; if a binding check throws
            // first, the flag keeps its old value and the next run tries again.
            mainActivity.errorStyleApplied = errorStyle;
        }
    }
}
