package app.measurement;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement delayed task: schedule runs it once after the delay, dropping a pending run. */
public final class Debouncer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;

    public Debouncer(Runnable task) {
        this.task = task;
    }

    public final void schedule(long delayMillis) {
        this.handler.removeCallbacks(this.task);
        this.handler.postDelayed(this.task, delayMillis);
    }
}
