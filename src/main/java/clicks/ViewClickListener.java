package clicks;

import android.view.View;

import com.norderex.calculator.activities.SettingsActivity;

/**
 * Click listener whose mode says what a click does; mode 4 closes the settings screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickListener(Object target, int mode) {
        // The target must be a SettingsActivity for mode 4.
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 4 does nothing on click.
        switch (this.mode) {
            case 4:
                ((SettingsActivity) this.target).finish();
                return;
        }
    }
}
