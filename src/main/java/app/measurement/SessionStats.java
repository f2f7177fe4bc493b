/*
 * Immutable record, per app id and name, of counters, times, optional Long timestamps and an
 * optional flag. Both constructors go through the full one, which validates its inputs. The with
 * methods return new instances that change only selected fields and leave the original as it was.
 */
package app.measurement;

import common.Preconditions;

public final class SessionStats {
    public final String appId;
    public final Boolean enabled;
    public final Long firstTimestamp;
    public final Long lastTimestamp;
    public final String name;
    public final Long currentTimestamp;
    public final long totalCount;
    public final long dailyCount;
    public final long lastEventTime;
    public final long eventTime;
    public final long sessionCount;

    /**
     * Short form: the counters and lastEventTime start at 0, the three Long timestamps and enabled
     * start as null, and only eventTime is supplied.
     */
    public SessionStats(String appId, String name, long eventTime) {
        this(appId, name, 0L, 0L, 0L, eventTime, 0L, null, null, null, null);
    }

    public SessionStats(String appId, String name, long totalCount, long dailyCount, long lastEventTime,
            long eventTime, long sessionCount, Long firstTimestamp, Long lastTimestamp, Long currentTimestamp,
            Boolean enabled) {
        // appId and name must be non-empty, and totalCount, dailyCount, lastEventTime and
        // sessionCount must be zero or more; eventTime has no range check here.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkArgument(totalCount >= 0);
        Preconditions.checkArgument(dailyCount >= 0);
        Preconditions.checkArgument(lastEventTime >= 0);
        Preconditions.checkArgument(sessionCount >= 0);
        this.appId = appId;
        this.name = name;
        this.totalCount = totalCount;
        this.dailyCount = dailyCount;
        this.lastEventTime = lastEventTime;
        this.eventTime = eventTime;
        this.sessionCount = sessionCount;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.currentTimestamp = currentTimestamp;
        this.enabled = enabled;
    }

    /**
     * Returns a copy with only eventTime replaced; every other field is carried over.
     */
    public final SessionStats withTimestamp(long eventTime) {
        Long currentTimestamp = this.currentTimestamp;
        Boolean enabled = this.enabled;
        return new SessionStats(this.appId, this.name, this.totalCount, this.dailyCount,
                this.lastEventTime, eventTime, this.sessionCount, this.firstTimestamp,
                this.lastTimestamp, currentTimestamp, enabled);
    }

    public final SessionStats withConsent(Long lastTimestamp, Long currentTimestamp, Boolean enabled) {
        // An explicit false is stored as null, so after this call the flag is either true or null.
        // Example: withConsent(5L, 9L, false) gives lastTimestamp 5, currentTimestamp 9 and
        // enabled null.
        Boolean consentValue =
                (enabled != null && !enabled.booleanValue()) ? null : enabled;
        long lastEventTime = this.lastEventTime;
        long eventTime = this.eventTime;
        return new SessionStats(this.appId, this.name, this.totalCount, this.dailyCount,
                lastEventTime, eventTime, this.sessionCount, this.firstTimestamp, lastTimestamp,
                currentTimestamp, consentValue);
    }
}
