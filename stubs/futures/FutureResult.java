package futures;

import java.util.concurrent.Executor;

/** Stand-in for a Guava ListenableFuture as the ads SDK uses it: a result with listeners. */
public interface FutureResult {
    void a(Runnable listener, Executor executor);
}
