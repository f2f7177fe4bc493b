package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.F_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementServiceProxyTest {
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /** The service side: reads each transaction's arguments in the order its code defines and answers. */
    static final class ServiceBinder extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            String signature = new String[] {"", "EM", "UM", "", "M", "", "M", "", "", "Es", "lsss", "M", "VM", "", "sszM", "sssz", "ssM", "sss", "M", "BM", "M", "M", "", "", "MB", "M", "M", "M", "", "MCI", "MK", "MBI"}[code];
            List<Object> args = new ArrayList<>();
            for (char kind : signature.toCharArray()) {
                switch (kind) {
                    case 'M': args.add(((AppMetadata) F_2.a(data, AppMetadata.CREATOR)).packageName); break;
                    case 'E': args.add(((EventParcel) F_2.a(data, EventParcel.CREATOR)).name); break;
                    case 'U': args.add(((UserPropertyParcel) F_2.a(data, UserPropertyParcel.CREATOR)).getValue()); break;
                    case 'V': args.add(F_2.a(data, ConditionalEvent.CREATOR).getClass().getSimpleName()); break;
                    case 'C': args.add(((ConsentSettings) F_2.a(data, ConsentSettings.CREATOR)).source); break;
                    case 'K': args.add(((BundleCallback) F_2.a(data, BundleCallback.CREATOR)).rowId); break;
                    case 'B': args.add(((Bundle) F_2.a(data, Bundle.CREATOR)).getString("k")); break;
                    case 'I': args.add(data.readStrongBinder() != null); break;
                    case 's': args.add(data.readString()); break;
                    case 'l': args.add(data.readLong()); break;
                    default: args.add(data.readInt() == 1); break;
                }
            }
            calls.add(code + " " + args);
            if (reply != null) {
                reply.writeNoException();
                if (code == 9) reply.writeByteArray(new byte[] {9});
                if (code == 11) reply.writeString("instance-1");
                if (code == 21) F_2.c(reply, new AppSettings());
                if (code == 14 || code == 15) reply.writeTypedList(Arrays.asList(new UserPropertyParcel(1L, 4L, "p", "app")));
                if (code == 16 || code == 17) reply.writeTypedList(Arrays.asList(new ConditionalEvent(), new ConditionalEvent()));
                if (code == 24) reply.writeTypedList(Arrays.asList(new TimedValueParcel(1, 2L, "uri")));
            }
            return true;
        }
    }

    @Test
    public void eachCallReachesTheServiceWithItsCodeAndArgumentsAndDecodesTheReply() throws Exception {
        ServiceBinder binder = new ServiceBinder();
        MeasurementService service = new MeasurementServiceProxy(binder);
        AppMetadata app = MeasurementParcelsTest.metadata("gmp", null);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        EventParcel event = new EventParcel("ev", new EventParams(new Bundle()), "app", 1L);
        BundleCallback status = new BundleCallback();
        status.rowId = 8L;
        ListCallback callback = new TypedListProxy(new Binder(), "cb", 2);

        service.logAuditEvent(event, app);
        service.sendEventToService(new UserPropertyParcel(1L, "x", "p", "app"), app);
        service.startSession(app);
        service.registerApp(app);
        assertArrayEquals(new byte[] {9}, service.exportAuditData(event, "id"));
        service.logTimedEvent(3L, "screen", "Class", "pkg");
        assertEquals("instance-1", service.getAppInstanceId(app));
        service.setConditionalProperty(new ConditionalEvent(), app);
        assertEquals(4L, ((UserPropertyParcel) service.queryUserEvents("o", "n", true, app).get(0)).getValue());
        assertEquals(1, service.queryUserProperties("id", "o", "n", false).size());
        assertEquals(2, service.queryConditionalEvents("id", "o", app).size());
        assertEquals(2, service.queryConditionalUserProperties("id", "o", "n").size());
        service.clearUserData(app);
        service.logEventBundle(bundle, app);
        service.updateConsent(app);
        assertNotNull(service.fetchAppSettings(app));
        assertEquals("uri", ((TimedValueParcel) service.queryEventsForApp(bundle, app).get(0)).name);
        service.resetAppData(app);
        service.unregisterApp(app);
        service.endSession(app);
        service.initiateSetup(app, ConsentSettings.of(30), null);
        service.uploadBundle(app, status);
        service.runEventBatch(app, bundle, callback);

        assertEquals(Arrays.asList("1 [ev, com.example]", "2 [x, com.example]", "4 [com.example]", "6 [com.example]",
                "9 [ev, id]", "10 [3, screen, Class, pkg]", "11 [com.example]", "12 [ConditionalEvent, com.example]",
                "14 [o, n, true, com.example]", "15 [null, o, n, false]", "16 [id, o, com.example]", "17 [null, o, n]",
                "18 [com.example]", "19 [v, com.example]", "20 [com.example]", "21 [com.example]", "24 [com.example, v]",
                "25 [com.example]", "26 [com.example]", "27 [com.example]", "29 [com.example, 30, false]",
                "30 [com.example, 8]", "31 [com.example, v, true]"), binder.calls);
    }

    @Test
    public void typedListCallbackSendsOneWayWithItsOwnCode() throws Exception {
        List<String> received = new ArrayList<>();
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("cb");
                received.add(code + " " + flags + " " + data.createTypedArrayList(TimedValueParcel.CREATOR).size() + " " + (reply == null));
                return true;
            }
        };
        new TypedListProxy(remote, "cb", 2).onResult(Arrays.asList(new TimedValueParcel(1, 2L, "a"), new TimedValueParcel(1, 3L, "b")));
        assertEquals(Arrays.asList("2 " + IBinder.FLAG_ONEWAY + " 2 true"), received);
    }
}
