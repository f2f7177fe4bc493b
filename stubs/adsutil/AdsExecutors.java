package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads executors. */
public final class AdsExecutors {
    public static final Executor workerExecutor = Executors.newSingleThreadExecutor();
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
