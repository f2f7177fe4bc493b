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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceConnectionTrackerTest {
    final List<String> events = new ArrayList<>();

    class Connection implements ProxyServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            events.add("connected " + name.getClassName());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Test
    public void bindKeepsTheConnectionUntilUnbindAndRefusesStoppedOrUnbindableServices() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();
        ComponentName running = new ComponentName("com.example.svc", "com.example.svc.Running");
        ComponentName unbindable = new ComponentName("com.example.svc", "com.example.svc.Unbindable");
        shadowOf(app).setComponentNameAndServiceForBindService(running, new Binder());
        shadowOf(app).declareComponentUnbindable(unbindable);
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);

        ServiceConnection plain = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                events.add("connected " + name.getClassName());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        assertTrue(tracker.bind(app, "test", new Intent().setComponent(running), plain, 1, Runnable::run));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("connected com.example.svc.Running"), events);
        assertSame(plain, tracker.connections.get(plain));
        tracker.unbind(app, plain);
        assertFalse(tracker.connections.containsKey(plain));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(plain));

        assertFalse(tracker.bind(app, "test", new Intent().setComponent(unbindable), plain, 1, null));
        assertFalse("a failed bind drops the entry", tracker.connections.containsKey(plain));

        assertFalse(tracker.bind(app, "test", new Intent().setComponent(new ComponentName(stopped.packageName, "S")), plain, 1, null));
        assertEquals("a stopped package is never asked", 1, shadowOf(app).getBoundServiceConnections().size());

        Connection proxy = new Connection();
        assertTrue(tracker.bind(app, "test", new Intent().setComponent(running), proxy, 1, null));
        assertFalse("a proxy connection is not recorded", tracker.connections.containsKey(proxy));
        tracker.unbind(app, proxy);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(proxy));
    }
}
