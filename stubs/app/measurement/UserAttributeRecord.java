package app.measurement;

/** Stand-in for the measurement user-attribute record (a stored user property). */
public final class UserAttributeRecord {
    public long timestamp;
    public Object value;
    public String name;
    public String origin;
}
