package app.measurement;

import java.util.HashMap;

/** Stand-in for the measurement config store: EES configs and loaded EES evaluators by package. */
public final class ConfigStore {
    public final HashMap eventConfigs = new HashMap();
    public final Cache eesRulesMap = new Cache();

    public static final class Cache extends HashMap {
        public final Object g(Object key) {
            return get(key);
        }
    }
}
