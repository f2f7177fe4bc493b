/*
 * One-argument callback whose mode, set at construction, decides which activity it serves and what
 * it does. Mode 0 takes a string and inserts it into MainActivity's input. Mode 1 handles back
 * presses on MainActivity. Any other mode handles back presses on PremiumActivity. The stored
 * activity is cast to the type the mode expects, so a mode paired with the wrong activity throws
 * ClassCastException.
 */
package app.calculator.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.norderex.calculator.activities.MainActivity;
import com.norderex.calculator.activities.premium.PremiumActivity;

import databinding.ActivityMainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityCallback implements Function1 {
    public final int mode;
    /**
     * Declared as AppCompatActivity so one field can hold either a MainActivity or a
     * PremiumActivity.
     */
    public final AppCompatActivity activity;

    public MainActivityCallback(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // The argument is cast to String first, so an argument of another type fails with
                // ClassCastException before the null check.
                String str = (String) obj;
                int marker = MainActivity.classInitMarker;
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A null value throws here, before anything is inserted.
                Intrinsics.checkNotNullParameter(str, "value");
                // The value is inserted as a press of the window's decor view.
                View decorView = mainActivity.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                mainActivity.insertValue(decorView, str);
                return unit;
            }
            case 1: {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                int marker = MainActivity.classInitMarker;
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // If binding is null this throws instead of acting, so the back press neither
                // collapses the panel nor closes the screen.
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding != null) {
                    // Back collapses the expanded panel before leaving the screen
                    if (activityMainBinding.slidingPanel.getPanelState() == e4.b_2.EXPANDED) {
                        ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                        if (activityMainBinding2 != null) {
                            activityMainBinding2.slidingPanel.setPanelState(e4.b_2.COLLAPSED);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // With the panel in any state other than EXPANDED, including COLLAPSED,
                        // back closes the activity.
                        mainActivity.finish();
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                int marker = PremiumActivity.classInitMarker;
                PremiumActivity premiumActivity = (PremiumActivity) this.activity;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // The close event is logged with a null bundle before finish is called, so it is
                // recorded for every back press on this screen.
                X2.a_2.a().logEvent("purchase_close", null);
                premiumActivity.finish();
                return unit;
            }
        }
    }
}
