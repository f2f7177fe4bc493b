package callbacks;

/** Stand-in for the Crashlytics report-send callback (type only). */
public interface ReportCallback {
}
