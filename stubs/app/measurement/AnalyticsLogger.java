package app.measurement;

import android.util.Log;

/** Stand-in for the measurement logger: one channel per priority, written to the "FA" log tag. */
public final class AnalyticsLogger {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void g(String message) {
            Log.println(this.priority, "FA", message);
        }

        public final void f(Object value, String message) {
            g(message + ": " + value);
        }

        public final void e(Object value, Object value2, String message) {
            g(message + ": " + value + ", " + value2);
        }
    }
}
