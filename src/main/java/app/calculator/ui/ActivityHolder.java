/*
 * Holds one MainActivity reference, set at construction and never reassigned.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
