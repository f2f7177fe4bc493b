/*
 * Tracks the ServiceConnection objects bound through it so they can be unbound later, through one
 * process-wide instance. bind refuses components whose package is stopped and binds proxy
 * connections directly without tracking them. Other connections are recorded in a concurrent map
 * before binding and removed again if the bind fails. unbind calls unbindService directly for
 * proxy or unknown connections, and for tracked ones unbinds the stored entry and then drops it
 * from the map.
 */
package app.connection;

import common.Preconditions;
import common.ProxyServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {

    /**
     * Monitor used only while creating the singleton.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built tracker
     * to other threads.
     */
    public static volatile ServiceConnectionTracker instance;

    /**
     * Maps each tracked connection to itself; the value is the object actually passed to
     * unbindService.
     */
    public final ConcurrentHashMap<
            ServiceConnection,
            ServiceConnection> connections = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the unlocked read avoids synchronization once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one.
     */
    public static ServiceConnectionTracker getInstance() {

        if (instance == null) {

            synchronized (lock) {

                if (instance == null) {

                    instance = new ServiceConnectionTracker();
                }
            }
        }

        ServiceConnectionTracker tracker = instance;

        Preconditions.checkNotNull(tracker);

        return tracker;
    }

    public final void unbind(Context context, ServiceConnection connection) {

        // Proxy connections are never put in the map, and unknown connections have no entry to
        // clean up, so both get a direct unbind.
        if (connection instanceof ProxyServiceConnection
                || !connections.containsKey(connection)) {

            try {

                context.unbindService(connection);

                return;

            } catch (IllegalArgumentException
                     | IllegalStateException
                     | NoSuchElementException ignored) {

                return;
            }
        }

        try {

            ServiceConnection existing = connections.get(connection);

            try {

                context.unbindService(existing);

            } catch (IllegalArgumentException
                     | IllegalStateException
                     | NoSuchElementException ignored) {

            }

        } finally {

            // Runs even when unbindService throws an exception type that is not caught, so the
            // entry does not outlive the unbind attempt.
            connections.remove(connection);
        }
    }

    /**
     * Returns the result of bindService, or returns false without binding when the target package
     * is stopped; callerName appears only in the duplicate-binding warning.
     */
    public final boolean bind(
            Context context,
            String callerName,
            Intent service,
            ServiceConnection connection,
            int flags,
            Executor executor) {

        ComponentName componentName = service.getComponent();

        if (componentName != null) {

            String packageName = componentName.getPackageName();

            "com.google.android.gms".equals(packageName);

            boolean invalidPackage;

            try {

                // FLAG_STOPPED marks a package that is in the stopped state, and binding into such
                // a package is refused here.
                invalidPackage = (context.getPackageManager()
                        .getApplicationInfo(packageName, 0).flags
                        & ApplicationInfo.FLAG_STOPPED) != 0;

            } catch (PackageManager.NameNotFoundException e) {

                // A package that cannot be found is not treated as stopped, so the bind is still
                // attempted.
                invalidPackage = false;
            }

            if (invalidPackage) {

                Log.w(
                        "ConnectionTracker",
                        "Attempted to bind to a service in a STOPPED package."
                );

                return false;
            }
        }

        // Proxy connections bypass the map entirely, so unbind later takes its direct path for
        // them.
        if (connection instanceof ProxyServiceConnection) {

            if (executor == null) {

                executor = null;
            }

            // The executor overload of bindService exists only from Android Q (API 29); older
            // releases, or a null executor, use the flags overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && executor != null) {

                return context.bindService(
                        service,
                        flags,
                        executor,
                        connection
                );

            } else {

                return context.bindService(
                        service,
                        connection,
                        flags
                );
            }
        }

        ServiceConnection previous =
                connections.putIfAbsent(connection, connection);

        // Fires only when a different object that equals connection is already stored; binding the
        // same object twice finds itself in the map and logs nothing.
        if (previous != null && connection != previous) {

            Log.w(
                    "ConnectionTracker",
                    String.format(
                            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                            connection,
                            callerName,
                            service.getAction()
                    )
            );
        }

        if (executor == null) {

            executor = null;
        }

        boolean success = false;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && executor != null) {

                success = context.bindService(
                        service,
                        flags,
                        executor,
                        connection
                );

            } else {

                success = context.bindService(
                        service,
                        connection,
                        flags
                );
            }

        } finally {

            // Undoing the registration on failure, including when bindService throws, keeps
            // connections that were never bound out of the map; the two-argument remove deletes
            // the entry only while it still maps to this object.
            if (!success) {

                connections.remove(
                        connection,
                        connection
                );
            }
        }

        return success;
    }
}
