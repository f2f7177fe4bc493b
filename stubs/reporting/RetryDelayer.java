package reporting;

import callbacks.ReportCallback;
import reportmodel.ReportData;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the Crashlytics report queue: keeps what it sends; its rate and back-off set the delay. */
public final class RetryDelayer {
    public final State state = new State();
    public final ArrayList<ReportData> sent = new ArrayList<>();
    public double reportsPerMinute = 10.0;
    public double baseDelay = 1.2;
    public int retryCount;

    public static final class State {
        public final Object counter = new AtomicInteger();
    }

    public final void send(ReportData report, ReportCallback callback) {
        this.sent.add(report);
    }

    public final int getRetryCount() {
        return this.retryCount;
    }
}
