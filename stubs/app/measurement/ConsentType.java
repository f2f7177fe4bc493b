package app.measurement;

/** Stand-in for the measurement consent types. */
public enum ConsentType {
    ANALYTICS_STORAGE
}
