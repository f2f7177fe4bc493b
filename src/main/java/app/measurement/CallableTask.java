/*
 * Callable that works through an EventProcessor's manager: call() makes sure the manager is
 * initialized, then returns processBundle's result for the stored Bundle and AppMetadata.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final AppMetadata request;
    public final Bundle params;
    public final EventProcessor owner;

    public CallableTask(EventProcessor eventProcessor, AppMetadata metadata, Bundle bundle, int kind) {
        this.kind = kind;
        this.request = metadata;
        this.params = bundle;
        this.owner = eventProcessor;
    }

    public final Object call() {
        // Both branches run the same steps, so the kind given to the constructor does not change
        // the result; ensureInitialized always runs before processBundle.
        switch (kind) {
            case 0:
                EventProcessor eventProcessor = this.owner;
                eventProcessor.manager.ensureInitialized();
                return eventProcessor.manager.processBundle(this.params, this.request);
            default:
                EventProcessor eventProcessor2 = this.owner;
                eventProcessor2.manager.ensureInitialized();
                return eventProcessor2.manager.processBundle(this.params, this.request);
        }
    }
}
