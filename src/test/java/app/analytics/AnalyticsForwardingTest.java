/*
 * Robolectric tests for analytics forwarding. One test drives two AnalyticsEventForwarder kinds
 * against the static EventNameFilter tables and checks what reaches a recording listener. The
 * other drives AnalyticsBridge against a j0_2 client, checking the answers it waits for and the
 * requests it posts, in order.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import app.analytics2.AnalyticsBridge;
import app.measurement.EventNameFilter;
import config.AnalyticsConnectorListener;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.s0_2;
import config.AnalyticsConnectorRegistration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsForwardingTest {
    final List<String> received = new ArrayList<>();
    /**
     * Records each delivery as its id and the "events" string, falling back to "name"; id 3 also
     * adds the timestamp and the n parameter.
     */
    final AnalyticsConnectorListener receiver = (id, data) -> received.add(id + " " + data.getString("events", data.getString("name")) + (id == 3 ? " " + data.getLong("timestampInMillis") + " " + data.getBundle("params").getInt("n") : ""));

    /**
     * EventNameFilter's tables are static, so they are reset after each test to keep settings from
     * leaking into the next.
     */
    @After
    public void clearTables() {
        EventNameFilter.prefixes = new String[0];
        EventNameFilter.suffixes = new String[0];
        EventNameFilter.excludedNames.clear();
    }

    @Test
    public void registeredNamesGoOutMappedAndOtherEventsUnlessExcluded() {
        EventNameFilter.prefixes = new String[] {"_ae"};
        EventNameFilter.suffixes = new String[] {"app_exception"};
        EventNameFilter.excludedNames.add("_secret");
        Q1_2 registration = new Q1_2(0, false);
        registration.u = new HashSet<>(List.of("purchase", "_ae"));
        registration.v = receiver;
        // Kind 0 forwards only names in the registration's u set, to its v listener; kind 1 takes
        // its listener from AnalyticsConnectorRegistration.
        AnalyticsEventForwarder names = new AnalyticsEventForwarder(registration, 0);
        AnalyticsConnectorRegistration settings = new AnalyticsConnectorRegistration();
        settings.receiver = receiver;
        AnalyticsEventForwarder all = new AnalyticsEventForwarder(settings, 1);
        Bundle params = new Bundle();
        params.putInt("n", 4);

        for (String name : new String[] {"purchase", "_ae", "level_up"}) {
            names.onEvent(1L, params, "app", name);
        }
        all.onEvent(7L, params, "app", "level_up");
        all.onEvent(8L, params, null, "no_origin");
        all.onEvent(9L, params, "app", "_secret");
        // purchase passes unchanged, _ae goes out as app_exception (the name at its index in
        // suffixes), and the unregistered level_up is dropped. The kind 1 forwarder passes
        // level_up with timestamp 7 and n = 4 but drops the null origin and the excluded _secret.
        assertEquals(List.of("2 purchase", "2 app_exception", "3 level_up 7 4"), received);
    }

    @Test
    public void bridgePostsRequestsToTheClientAndWaitsForItsAnswers() {
        j0_2 client = new j0_2();
        client.values[0] = "primary";
        client.values[2] = "quick";
        client.values[3] = "secondary";
        client.values[4] = "tertiary";
        client.userProperties.put("p", 1L);
        AnalyticsBridge bridge = new AnalyticsBridge(client);
        Bundle bundle = new Bundle();

        assertEquals(List.of("primary", "quick", "secondary", "tertiary"), List.of(bridge.awaitPrimaryString(), bridge.awaitQuickString(), bridge.awaitSecondaryString(), bridge.awaitTertiaryString()));
        // The list is cleared so the five posts below become requests 0 to 4.
        client.requests.clear();
        bridge.postBundle(bundle);
        bridge.postKeyedBundle("a", "b", bundle);
        bridge.postFlaggedBundle("c", "d", bundle);
        bridge.postString("e");
        bridge.postStringAlternate("f");
        assertEquals(0, ((m0_2) client.requests.get(0)).kind);
        k0_2 keyed = (k0_2) client.requests.get(1);
        assertEquals(List.of("a", "b", 1), List.of(keyed.first, keyed.second, keyed.kind));
        s0_2 flagged = (s0_2) client.requests.get(2);
        assertEquals(List.of("c", "d", true), List.of(flagged.first, flagged.second, flagged.flag));
        o0_2 string = (o0_2) client.requests.get(3), alternate = (o0_2) client.requests.get(4);
        assertEquals(List.of("e", 0, "f", 1), List.of(string.value, string.kind, alternate.value, alternate.kind));
        // readLong answers 1 then 2, and readInt("app") gives 25, as the client returns them.
        assertEquals(List.of(1L, 2L, 25L), List.of(bridge.readLong(), bridge.readLong(), (long) bridge.readInt("app")));
        assertEquals(1L, bridge.readMap("app", "p", false).get("p"));

        // This client's f drops every request, so no answer ever comes back.
        j0_2 silent = new j0_2() {
            @Override
            public void f(Object request) {
            }
        };
        assertNull("no answer within the wait gives null", new AnalyticsBridge(silent).awaitQuickString());
    }
}
