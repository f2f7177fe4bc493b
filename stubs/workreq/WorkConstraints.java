package workreq;

/** Stand-in for WorkManager Constraints with plain fields (network type 1 = not required). */
public final class WorkConstraints {
    public static final WorkConstraints NONE = new WorkConstraints(0);
    public ContentTriggers contentTriggers = new ContentTriggers();
    public boolean requiresBatteryNotLow, requiresCharging, requiresDeviceIdle, requiresStorageNotLow;
    public int networkType = 1;
    public long contentDelay = -1L, maxContentDelay = -1L;

    public WorkConstraints(int kind) {
    }
}
