/*
 * Click listener whose onClick only reads a static field of AboutActivity and does nothing else.
 */
package app.calculator.ui;

import android.view.View;

import com.norderex.calculator.activities.AboutActivity;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int marker = AboutActivity.classInitMarker;
    }
}
