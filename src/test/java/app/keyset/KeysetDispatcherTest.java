/*
 * Exercises several roles of KeysetDispatcher, picked by what its constructor is given. The roles
 * are pool collections that evict by a strategy when full, parallel sorted lists, a validating
 * builder of CMAC parameters, and a work-request builder that hands out a spec and continues on a
 * fresh copy. The tests read its untyped payload, extra and extraTwo fields and cast them to what
 * each role keeps there. One test turns on a shared flag and removes it in a finally block, so the
 * other tests see the default.
 */
package app.keyset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import adsclient.AdsFlags;


import androidx.work.OverwritingInputMerger;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.rr;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import workreq.WorkRequestSpec;
import workspec.WorkSpecRecord;

@RunWith(RobolectricTestRunner.class)
public class KeysetDispatcherTest {

    /** Adds entries to pools a, b, b, c, a: a is the oldest, b the least recently used, c the least used. */
    private static KeysetDispatcher fillPools(int strategy, wr a, wr b, wr c) throws InterruptedException {
        // The collection has room for three pools, as the caller's eviction check shows. The
        // sleeps between additions keep every timestamp distinct, so age and recency can never
        // tie.
        tr settings = new tr();
        settings.x = 2;
        settings.y = 60;
        settings.w = 3;
        settings.C = strategy;
        settings.v = "Interstitial";
        KeysetDispatcher pools = new KeysetDispatcher(settings);
        // In the order a, b, b, c, a, a comes first, b's last use comes before c's and a's, and c
        // is used once. So each strategy has a different victim.
        for (wr key : new wr[]{a, b, b, c, a}) {
            pools.addPoolEntry(key, new ur());
            Thread.sleep(3);
        }
        return pools;
    }

    @Test
    public void fullPoolCollectionEvictsByItsStrategyAndDumpsOnlyWithTheFlagOn() throws Exception {
        wr[] evicted = new wr[4];
        for (int strategy = 1; strategy <= 3; strategy++) {
            wr a = new wr(), b = new wr(), c = new wr(), d = new wr();
            KeysetDispatcher pools = fillPools(strategy, a, b, c);
            // b was added twice, so its entry in the collection reports a size of 2.
            assertEquals(2, ((pr) ((Map) pools.payload).get(b)).a.size());
            ur added = new ur();
            // d is a fourth key while three pools exist, so one pool must go.
            pools.addPoolEntry(d, added);
            Map map = (Map) pools.payload;
            assertEquals(3, map.size());
            assertTrue(map.containsKey(d));
            // Whichever of a, b or c is missing is the victim. Strategy 1 drops the oldest, 2 the
            // least recently used and 3 the least used.
            evicted[strategy] = !map.containsKey(a) ? a : !map.containsKey(b) ? b : c;
            assertEquals(strategy == 1 ? a : strategy == 2 ? b : c, evicted[strategy]);
            rr counters = (rr) pools.extraTwo;
            // Six additions over four distinct keys, with one eviction, give the counter values 4,
            // 1 and 6.
            assertEquals(4, counters.b);
            assertEquals(1, counters.c);
            assertEquals(6, counters.f);
            assertTrue(added.report.a.b.a && added.report.a.b.b);
        }
        // With the flag unset, no PoolCollection dump reaches the Ads log in any of the three
        // rounds.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.contains("PoolCollection")));

        // The flag store is shared by every test, so the flag is removed in finally even when an
        // assertion fails.
        AdsFlags.instance.flagStore.put(K7.R5, Boolean.TRUE);
        try {
            wr a = new wr(), b = new wr(), c = new wr();
            KeysetDispatcher pools = fillPools(3, a, b, c);
            // b already has a pool, so nothing is evicted and the dump still shows 3 pools created
            // and none removed. The dump is taken as the last Ads log message.
            pools.addPoolEntry(b, new ur());
            String dump = ShadowLog.getLogsForTag("Ads").get(ShadowLog.getLogsForTag("Ads").size() - 1).msg;
            assertTrue(dump.startsWith("Interstitial PoolCollection\n\tPool does not exist: 0\n\tNew pools created: 3\n\tPools removed: 0\n\tEntries added: 6\n"));
            // c, added once, prints one filled slot and one empty one. b prints two filled slots,
            // and its three additions appear as Accesses: 3.
            assertTrue(dump.contains("#" + c.hashCode() + "    [O][ ]\nCreated: "));
            assertTrue(dump.contains("#" + b.hashCode() + "    [O][O]\n"));
            assertTrue(dump.contains("Accesses: 3\n"));
        } finally {
            AdsFlags.instance.flagStore.remove(K7.R5);
        }
    }

    @Test
    public void insertSortedOrdersByStartThenEndAndPutsEqualEntriesLast() {
        KeysetDispatcher lists = new KeysetDispatcher(1);
        // Entries sort by start, then end: b(1,4) comes before c(3,2), which comes before a(3,5).
        // d equals a on both values and goes after it.
        lists.insertSorted("a", 3, 5);
        lists.insertSorted("b", 1, 4);
        lists.insertSorted("c", 3, 2);
        lists.insertSorted("d", 3, 5);
        assertEquals(Arrays.asList("b", "c", "a", "d"), lists.payload);
        // Starts and ends are kept as doubles, in lists parallel to the names.
        assertEquals(Arrays.asList(1.0, 3.0, 3.0, 3.0), lists.extraTwo);
        assertEquals(Arrays.asList(4.0, 2.0, 5.0, 5.0), lists.extra);
    }

    @Test
    public void cmacParametersNeedValidKeyAndTagSizes() throws Exception {
        KeysetDispatcher builder = new KeysetDispatcher(27);
        // Building fails while no size is set, and the key size is checked before the tag size.
        assertEquals("key size not set", assertThrows(GeneralSecurityException.class, builder::buildKeySizeParams).getMessage());
        // 24 bytes is 192 bits, the size named in the rejection message.
        assertTrue(assertThrows(InvalidAlgorithmParameterException.class, () -> builder.setKeySize(24)).getMessage()
                .startsWith("Invalid key size 192;"));
        builder.setKeySize(32);
        assertEquals("tag size not set", assertThrows(GeneralSecurityException.class, builder::buildKeySizeParams).getMessage());
        // Tag sizes 9 and 17 are both rejected while 16 is accepted, so the tag size has a lower
        // and an upper limit.
        assertEquals("Invalid tag size for AesCmacParameters: 9",
                assertThrows(GeneralSecurityException.class, () -> builder.setTagSize(9)).getMessage());
        assertThrows(GeneralSecurityException.class, () -> builder.setTagSize(17));
        builder.setTagSize(16);
        // The built parameters carry key size 32 and tag size 16 as given.
        ez parameters = builder.buildKeySizeParams();
        assertEquals(Integer.valueOf(32), parameters.a);
        assertEquals(Integer.valueOf(16), parameters.b);
        assertSame(wx.N, parameters.c);
    }

    @Test
    public void workRequestKeepsItsSpecAndTheBuilderMovesToAFreshCopy() {
        // The test class itself serves as the worker class, and the builder's current id is held
        // in payload.
        KeysetDispatcher builder = new KeysetDispatcher(KeysetDispatcherTest.class);
        UUID first = (UUID) builder.payload;
        // The request takes the current id and spec. The spec names the worker class and the
        // overwriting input merger, and the worker class name is also added as a tag.
        WorkRequestSpec request = builder.createWorkRequest();
        assertEquals(first, request.id);
        assertEquals(first.toString(), request.workSpec.id);
        assertEquals(KeysetDispatcherTest.class.getName(), request.workSpec.workerClassName);
        assertEquals(OverwritingInputMerger.class.getName(), request.workSpec.inputMergerClassName);
        assertTrue(request.tags.contains(KeysetDispatcherTest.class.getName()));

        // After building, the builder continues with a new id and a copy of the spec. The input is
        // equal but a distinct object, the content triggers are shared, and charging is not
        // required.
        WorkSpecRecord next = (WorkSpecRecord) builder.extra;
        assertNotEquals(first, builder.payload);
        assertEquals(builder.payload.toString(), next.id);
        assertEquals(request.workSpec.workerClassName, next.workerClassName);
        assertEquals(request.workSpec.input, next.input);
        assertNotSame(request.workSpec.input, next.input);
        assertSame(request.workSpec.constraints.contentTriggers, next.constraints.contentTriggers);
        assertFalse(next.constraints.requiresCharging);

        // An expedited request may not also require charging, so the next build is refused.
        next.expedited = true;
        next.constraints.requiresCharging = true;
        assertThrows(IllegalArgumentException.class, builder::createWorkRequest);
    }
}
