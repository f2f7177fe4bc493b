package app.measurement;

import java.util.HashMap;

/** Stand-in for the measurement config: values set per app, keyed "appId/flag name"; otherwise the flag's default. */
public final class ConfigCache {
    public final HashMap<String, Object> values = new HashMap<>();

    public final Object get(String appId, Flags flag) {
        Object value = this.values.get(appId + "/" + flag.name);
        return value == null ? flag.defaultValue : value;
    }

    public final int getInt(String appId, Flags flag) {
        return (Integer) get(appId, flag);
    }

    public final boolean getBoolean(String appId, Flags flag) {
        return (Boolean) get(appId, flag);
    }

    public final String getString(String appId, Flags flag) {
        return (String) get(appId, flag);
    }

    public final long getLong(String appId, Flags flag) {
        return (Long) get(appId, flag);
    }

    public final double getDouble(String appId, Flags flag) {
        return (Double) get(appId, flag);
    }
}
