/*
 * Robolectric test of the ServiceConnectionTracker singleton. bind records a plain connection
 * until unbind, and a refused or stopped-package bind returns false without a record. A
 * ProxyServiceConnection is bound but never recorded. Robolectric's shadow application lists binds
 * and unbinds, so the test can check which connections reached Android.
 */
package app.connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;

import common.ProxyServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionTrackerTest {
    /**
     * Plain ignores every callback; Proxy differs only by also implementing
     * ProxyServiceConnection.
     */
    class Plain implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    class Proxy extends Plain implements ProxyServiceConnection {
    }

    @Test
    public void bindKeepsTheConnectionUntilUnbindAndRefusesStoppedOrUnbindableServices() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();
        ComponentName running = new ComponentName("com.example.svc", "com.example.svc.Running");
        ComponentName unbindable = new ComponentName("com.example.svc", "com.example.svc.Unbindable");
        // running binds to a Binder, unbindable is refused, and the stopped package is installed
        // with FLAG_STOPPED.
        shadowOf(app).setComponentNameAndServiceForBindService(running, new Binder());
        shadowOf(app).declareComponentUnbindable(unbindable);
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);

        Plain plain = new Plain();
        assertTrue(tracker.bind(app, "test", new Intent().setComponent(running), plain, 1, Runnable::run));
        // A successful bind maps the connection to itself.
        assertSame(plain, tracker.connections.get(plain));
        tracker.unbind(app, plain);
        assertFalse(tracker.connections.containsKey(plain));
        // unbind drops the record and passes the connection on to Android's unbind.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(plain));

        assertFalse(tracker.bind(app, "test", new Intent().setComponent(unbindable), plain, 1, null));
        assertFalse("a failed bind drops the entry", tracker.connections.containsKey(plain));

        assertFalse(tracker.bind(app, "test", new Intent().setComponent(new ComponentName(stopped.packageName, "S")), plain, 1, null));
        // The shadow still lists a single bound connection, so the stopped package's bind was
        // refused without asking Android.
        assertEquals("a stopped package is never asked", 1, shadowOf(app).getBoundServiceConnections().size());

        Proxy proxy = new Proxy();
        assertTrue(tracker.bind(app, "test", new Intent().setComponent(running), proxy, 1, null));
        // Proxies bind but leave no record, and unbind still reaches Android.
        assertFalse("a proxy connection is not recorded", tracker.connections.containsKey(proxy));
        tracker.unbind(app, proxy);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(proxy));
    }
}
