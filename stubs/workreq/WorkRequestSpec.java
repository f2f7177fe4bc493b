package workreq;

import java.util.Set;
import java.util.UUID;

import workspec.WorkSpecRecord;

/** Stand-in for WorkManager WorkRequest: id, spec, tags. */
public final class WorkRequestSpec {
    public UUID id;
    public WorkSpecRecord workSpec;
    public Set tags;
}
