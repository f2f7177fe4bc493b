package app.measurement;

/** Stand-in for the measurement worker scheduler; its worker is the thread that created it. */
public final class Scheduler {
    public final Thread worker = Thread.currentThread();

    public final void checkCurrentThread() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
