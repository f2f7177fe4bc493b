package app.measurement;

import android.app.job.JobParameters;

/** Stand-in for the measurement job service's callback. */
public interface JobCallback {
    void onJobFinished(JobParameters params);
}
