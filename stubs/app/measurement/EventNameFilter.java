package app.measurement;

import java.util.HashSet;

/**
 * Stand-in for the measurement event-name tables: filterName gives to[i] for the name at from[i],
 * else null. The tables and the excluded names are not reconstructed and start empty.
 */
public final class EventNameFilter {
    public static String[] prefixes = new String[0];
    public static String[] suffixes = new String[0];
    public static final HashSet<String> excludedNames = new HashSet<>();

    public static String filterName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
