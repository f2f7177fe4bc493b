package workspec;

import androidx.work.Data;

import workreq.WorkConstraints;

/** Stand-in for WorkManager WorkSpec with plain int codes for state, backoff policy and quota policy. */
public final class WorkSpecRecord {
    public String id, workerClassName, inputMergerClassName;
    public int state, backoffPolicy, outOfQuotaPolicy, runAttemptCount;
    public long initialDelay, intervalDuration, flexDuration, backoffDelayDuration, periodStartTime, minimumRetentionDuration, scheduleRequestedAt;
    public Data input, output;
    public WorkConstraints constraints;
    public boolean expedited;

    public WorkSpecRecord() {
    }

    /** A new enqueued spec: empty input and output, no constraints, 30 s exponential backoff. */
    public WorkSpecRecord(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.state = 1;
        this.input = Data.EMPTY;
        this.output = Data.EMPTY;
        this.constraints = WorkConstraints.NONE;
        this.backoffPolicy = 1;
        this.backoffDelayDuration = 30000L;
        this.scheduleRequestedAt = -1L;
        this.outOfQuotaPolicy = 1;
    }
}
