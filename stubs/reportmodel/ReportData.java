package reportmodel;

/** Stand-in for a Crashlytics report. */
public final class ReportData {
    public final String name;

    public ReportData(String name) {
        this.name = name;
    }
}
