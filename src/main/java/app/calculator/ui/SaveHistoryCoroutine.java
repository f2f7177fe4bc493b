/*
 * Coroutine body that records a finished calculation in the on-screen history. It appends a new
 * entry with a random id to the activity's history adapter. It then drops the oldest entries until
 * the count fits the history size setting, and finally scrolls the history list to the newest
 * entry. The result is read from a shared reference when the body runs, so it sees the value
 * stored there at that time. Both the adapter and the binding must be set, or it throws.
 */
package app.calculator.ui;

import android.content.SharedPreferences;

import com.norderex.calculator.activities.MainActivity;

import androidx.preference.PreferenceManager;

import java.util.UUID;

import databinding.ActivityMainBinding;
import history.HistoryAdapter;
import history.HistoryEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;

public final class SaveHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String calculation;
    /**
     * Shared reference read when the body runs; its element is cast to String and becomes the
     * entry's result text.
     */
    public final Ref.ObjectRef result;
    public final String time;

    public SaveHistoryCoroutine(MainActivity mainActivity, String calculation, Ref.ObjectRef result, String time, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.calculation = calculation;
        this.result = result;
        this.time = time;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveHistoryCoroutine saveHistoryCoroutine = (SaveHistoryCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveHistoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveHistoryCoroutine(this.activity, this.calculation, this.result, this.time, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        HistoryAdapter historyAdapter = mainActivity.historyAdapter;
        if (historyAdapter != null) {
            String str2 = (String) this.result.element;
            // Each entry gets a fresh random UUID, so two identical calculations still have
            // different ids.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            String str = this.calculation;
            String str3 = this.time;
            // The new entry goes at the end of the list, which makes the end the newest position
            // and index 0 the oldest.
            historyAdapter.entries.add(new HistoryEntry(str, str2, str3, uuid));
            historyAdapter.d();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mainActivity);
            sharedPreferences.getBoolean("norderex.calculator.KEY_VIBRATION_STATUS", true);
            sharedPreferences.getBoolean("norderex.calculator.SCIENTIFIC_MODE_ENABLED_BY_DEFAULT", false);
            sharedPreferences.getBoolean("norderex.calculator.RADIANS_INSTEAD_OF_DEGREES_BY_DEFAULT", false);
            sharedPreferences.getString("norderex.calculator.HISTORY", null);
            sharedPreferences.getBoolean("norderex.calculator.PREVENT_PHONE_FROM_SLEEPING", false);
            // The history limit is stored as a string and defaults to 50 when unset.
            String string2 = sharedPreferences.getString("norderex.calculator.HISTORY_SIZE", "50");
            sharedPreferences.getString("norderex.calculator.NUMBER_PRECISION", "10");
            sharedPreferences.getBoolean("norderex.calculator.WRITE_NUMBER_INTO_SCIENTIC_NOTATION", false);
            sharedPreferences.getBoolean("norderex.calculator.LONG_CLICK_TO_COPY_VALUE", true);
            sharedPreferences.getBoolean("norderex.calculator.ADD_MODULO_BUTTON", true);
            sharedPreferences.getBoolean("norderex.calculator.SPLIT_PARENTHESIS_BUTTON", false);
            sharedPreferences.getBoolean("norderex.calculator.DELETE_HISTORY_ELEMENT_ON_SWIPE", false);
            Intrinsics.checkNotNull(string2);
            // parseInt throws NumberFormatException if the stored value is not a whole number, and
            // nothing after this point runs.
            int parseInt = Integer.parseInt(string2);
            // Drop the oldest entries while the history is over its size limit; -1 means unlimited
            while (parseInt != -1) {
                HistoryAdapter historyAdapter2 = mainActivity.historyAdapter;
                if (historyAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                    throw null;
                } else if (historyAdapter2.entries.size() <= parseInt) {
                    break;
                } else {
                    HistoryAdapter historyAdapter3 = mainActivity.historyAdapter;
                    if (historyAdapter3 != null) {
                        // A limit below -1, such as -5, never passes the size check, so this guard
                        // is what ends the loop once every entry is gone.
                        if (!(historyAdapter3.entries.size() > 0)) {
                            break;
                        }
                        HistoryAdapter historyAdapter4 = mainActivity.historyAdapter;
                        if (historyAdapter4 != null) {
                            historyAdapter4.entries.remove(0);
                            // d() runs after each single removal, not once after trimming ends.
                            historyAdapter4.d();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                        throw null;
                    }
                }
            }
            ActivityMainBinding activityMainBinding2 = mainActivity.binding;
            if (activityMainBinding2 != null) {
                HistoryAdapter historyAdapter5 = mainActivity.historyAdapter;
                if (historyAdapter5 != null) {
                    // Targets the last index, where the newest entry sits after trimming.
                    activityMainBinding2.historyRecyclerView.scrollToPosition(historyAdapter5.entries.size() - 1);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
        throw null;
    }
}
