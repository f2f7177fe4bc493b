package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the measurement runtime that holds the components and shared helpers. */
public final class ServiceContainer {
    public final Context context;
    public final Scheduler scheduler = new Scheduler();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final ConfigCache config = new ConfigCache();
    public final EventManager appInfo = new EventManager();
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final PreferenceStore prefs;
    public int initializingComponents;
    public EventStore eventStore;
    public SessionInfo sessionInfo;
    public UserStore userStore;
    public ServiceClient client;

    public ServiceContainer(Context context) {
        this.context = context;
        this.prefs = new PreferenceStore(this);
    }

    public static void checkRunning(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** A component must exist and, if it is initializable, be initialized. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof InitializableComponent) {
            ((InitializableComponent) component).checkInitialized();
        }
    }

    public final EventManager getAppInfo() {
        return this.appInfo;
    }

    public final ServiceClient getServiceClient() {
        checkComponent(this.client);
        return this.client;
    }
}
