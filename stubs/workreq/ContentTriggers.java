package workreq;

import java.util.HashSet;

/** Stand-in for WorkManager ContentUriTriggers. */
public final class ContentTriggers {
    public final HashSet triggers = new HashSet();
}
