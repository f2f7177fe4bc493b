/*
 * Holds one of many unrelated roles in a single class: each constructor sets the kind tag and
 * fills the three untyped slots payload, extra and extraTwo with the objects its role needs. Each
 * method then casts those slots to the types its own role expects, so a method called on an
 * instance built by a different constructor fails with a ClassCastException or works on the wrong
 * data. The roles include sorted title lists, a daily scheduled task with a fetch executor,
 * engine-load failure handling, key-parameter builders, key set building and validation, a bounded
 * pool collection with eviction and statistics, a media track router, and a work request builder.
 * clone, toString and j branch on the kind tag to pick role-specific behaviour.
 */
package app.keyset;

import adsutil.AdsLog;
import adsbase.ClientConfig;
import adsbase.DatabaseCallback;

import adsclient.AdLoadInfo;
import adsclient.AdRequestParcel;
import adsclient.AdsFlags;
import adsclient.PrimitiveSetBuilder;

import adsruntime.AdsRuntime;

import adsstore.DatabaseTask;

import adsutil.AdsDebugLog;
import adsutil.AdsRunnable;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.work.OverwritingInputMerger;

import appset.AppSetIdClient;

import com.google.android.gms.internal.ads.Ay;
import com.google.android.gms.internal.ads.Bq;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.Bx;
import com.google.android.gms.internal.ads.Cq;
import com.google.android.gms.internal.ads.Do;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.Dw;
import com.google.android.gms.internal.ads.Dx;
import com.google.android.gms.internal.ads.E1_2;
import com.google.android.gms.internal.ads.Er;
import com.google.android.gms.internal.ads.Ew;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.ads.Fy;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.Gr;
import com.google.android.gms.internal.ads.Gy;
import com.google.android.gms.internal.ads.HA;
import com.google.android.gms.internal.ads.Hm;
import com.google.android.gms.internal.ads.Hp;
import com.google.android.gms.internal.ads.Hy;
import com.google.android.gms.internal.ads.I1;
import com.google.android.gms.internal.ads.Ia;
import com.google.android.gms.internal.ads.Ir;
import com.google.android.gms.internal.ads.Jh;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Kr;
import com.google.android.gms.internal.ads.Kw;
import com.google.android.gms.internal.ads.M_2;
import com.google.android.gms.internal.ads.Mt;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.Qr;
import com.google.android.gms.internal.ads.Qy;
import com.google.android.gms.internal.ads.RA;
import com.google.android.gms.internal.ads.Rh;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.Sd;
import com.google.android.gms.internal.ads.Sy;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.Ty;
import com.google.android.gms.internal.ads.Ud;
import com.google.android.gms.internal.ads.Ug;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.Vr;
import com.google.android.gms.internal.ads.Ww;
import com.google.android.gms.internal.ads.XA;
import com.google.android.gms.internal.ads.Xo;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.c7;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.h2;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.i7;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.mA;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.pr;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.q8;
import com.google.android.gms.internal.ads.qr;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.rg;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.sA;
import com.google.android.gms.internal.ads.tA;
import com.google.android.gms.internal.ads.tF;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.u6;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.w6;
import com.google.android.gms.internal.ads.wA;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.xA;
import com.google.android.gms.internal.ads.xB;
import com.google.android.gms.internal.ads.xq;
import com.google.android.gms.internal.ads.yh;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.ads.z6;

import common.StateBox;

import engine.EngineHolder;

import executors.TaskExecutorApi;

import futures.FutureResult;
import futures.FutureRunnable;

import inputcontent.InputContentSource;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mainexec.MainThreadExecutor;

import androidx.work.impl.utils.SerialExecutor;

import strutil.TextJoin;

import tasks.PendingTask;
import tasks.TaskSource;

import text.TextFormat;

import workreq.ContentTriggers;
import workreq.WorkConstraints;
import androidx.work.Data;
import workreq.WorkRequestSpec;

import workspec.WorkSpecRecord;

public final class KeysetDispatcher implements AppSetIdClient, InputContentSource, TaskExecutorApi, P_2, m3_2, Vd, Dw, rf, Gr, Cq {

    /**
     * Role tag fixed at construction; clone, toString and j switch on it, for example 24 for a key
     * set with parsed keys, 22 for the pool collection, 21 for the primitive loader that returns
     * null from j.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends entirely on which constructor ran; read the matching
     * constructor before touching a method that casts them.
     */
    public Object payload, extra, extraTwo;
    public static KeysetDispatcher instance;


    /**
     * Leaves all three slots null and ignores the flag; clone for kind 29 uses it and then fills
     * the slots itself.
     */
    public KeysetDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void R() {
        // The StateBox in extraTwo supplies both the lock object and the once-only flag, so
        // concurrent callers serialize and only the first one gets past the flag check.
        synchronized (((StateBox) this.extraTwo).second) {
            StateBox state = (StateBox) this.extraTwo;
            if (state.flag) {
                return;
            }
            // The flag is set before the null check on the client, so a call made while the client
            // is still null also counts as the one run and later calls return early without
            // retrying.
            state.flag = true;
            w6 client = (w6) state.first;
            if (client == null) {
                return;
            }
            // Submits an Ew task with code 5 wrapping the client to Td.a, then registers a second
            // Ew with code 6 that holds the resulting future as a listener on the z6 target in
            // extra, run on the executor Td.f.
            FutureResult future = Td.a.a(new Ew(this, 5, client));
            Ud target = (z6) this.extra;
            Ew ew = new Ew(this, future, 6, false);
            Sd executor = Td.f;
            target.t.a(ew, executor);
        }
    }

    /**
     * Keeps three parallel lists sorted by start, then by end: payload holds titles, extraTwo
     * holds starts and extra holds ends, and all three must stay the same length. It needs the
     * default constructor, which creates the three ArrayLists.
     */
    public void insertSorted(String titleDisplay, double start, double end) {
        int i1 = -1;
        for (int i2 = 0; i2 < ((ArrayList) this.payload).size(); i2++) {
            double d1 = ((Double) ((ArrayList) this.extraTwo).get(i2)).doubleValue();
            double d2 = ((Double) ((ArrayList) this.extra).get(i2)).doubleValue();
            // Picks the first index whose start is greater than the new start, or whose start is
            // equal and whose end is greater than the new end. Example: starts [1.0, 2.0] and ends
            // [5.0, 3.0], insert (2.0, 2.5): index 0 is skipped, and index 1 has an equal start
            // with 2.5 < 3.0, so the new item lands at 1. An exact tie on both values goes after
            // the existing items.
            if (!(start < d1)) {
                if (!(d1 == start && end < d2)) {
                    continue;
                }
            }
            i1 = i2;
            break;
        }
        // When no index qualified (i1 still -1, including when the lists are empty), the item is
        // appended to the end of all three lists.
        if (i1 >= 0) {
            ((ArrayList) this.payload).add(i1, titleDisplay);
            ((ArrayList) this.extraTwo).add(i1, Double.valueOf(start));
            ((ArrayList) this.extra).add(i1, Double.valueOf(end));
        } else {
            ((ArrayList) this.payload).add(titleDisplay);
            ((ArrayList) this.extraTwo).add(Double.valueOf(start));
            ((ArrayList) this.extra).add(Double.valueOf(end));
        }
    }

    @Override
    public void O(int x) {
    }

    /**
     * Kind 0: the scheduled executor in extra runs the daily AdsRunnable with code 14, and the
     * plain single-thread executor in extraTwo serves fetchAsync, so the periodic job and fetches
     * run on separate threads.
     */
    public KeysetDispatcher(Context context) {
        this.kind = 0;
        ScheduledExecutorService schedule =
                Executors.newSingleThreadScheduledExecutor();
        this.extra = schedule;
        this.extraTwo = Executors.newSingleThreadExecutor();
        this.payload = context;
        // runs once a day
        schedule.scheduleAtFixedRate(new AdsRunnable(this, 14), 0L, 86400L, TimeUnit.SECONDS);
    }

    /**
     * Failure callback for loading a new engine. extraTwo is the EngineHolder whose lock guards
     * the status, payload is the va notified through r(), and extra is the Qr event used for
     * reporting.
     */
    @Override
    public void a() {
        // The log lines before and after the lock show in debug output when this call is blocked
        // waiting for the holder's lock.
        AdsDebugLog.debug("loadNewJavascriptEngine (failure): Trying to acquire lock");
        synchronized (((EngineHolder) this.extraTwo).lock) {
            AdsDebugLog.debug("loadNewJavascriptEngine (failure): Lock acquired");
            ((EngineHolder) this.extraTwo).status = 1;
            AdsDebugLog.debug("Failed loading new engine. Marking new engine destroyable.");
            ((va) this.payload).r();
            // Reporting happens only when the e8.d flag is on and the holder has a reporter; the
            // event is filled with the failure message and false before m() produces what is sent.
            if (((Boolean) e8.d.p()).booleanValue()) {
                Vr reporter = (Vr) ((EngineHolder) this.extraTwo).reporter;
                if (reporter != null) {
                    Qr event = (Qr) this.extra;
                    event.u("Failed loading new engine");
                    event.n(false);
                    reporter.b(event.m());
                }
            }
        }
        AdsDebugLog.debug("loadNewJavascriptEngine (failure): Lock released");
    }



    /**
     * Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the calling app.
     */
    public static final SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Records the current wall-clock time in milliseconds under app_set_id_last_used_time.
     */
    public static final void storeLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = getAppSetPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        // commit() writes synchronously and returns false on failure, which is what lets this
        // method log and throw AppSetIdException instead of failing silently as apply() would.
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String packageName = context.getPackageName();
            String nameText = String.valueOf(packageName);
            // String.valueOf turns a null package name into "null", so only an empty name leaves
            // the message without an app suffix.
            Log.e("AppSet", nameText.length() != 0 ? "Failed to store app set ID last used time for App ".concat(nameText) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    @Override
    public void onReleased() {
    }


    /**
     * Must run before c(io): it stores the vp in extra and opens the track in extraTwo that c
     * writes to. q3_2.a() and q3_2.b() are called before q3_2.d is read as the track id, and the
     * track is opened with type 5.
     */
    @Override
    public void b(vp vp, P_2 output, q3_2 q3_2) {
        this.extra = vp;
        q3_2.a();
        q3_2.b();
        i0_2 track = output.s(q3_2.d, 5);
        this.extraTwo = track;
        // Sends the format held in payload to the new track so samples written later have a
        // declared format.
        track.c((v0_2) this.payload);
    }

    /**
     * Delegates to createPrimitiveFuture with a null third argument.
     */
    @Override
    public FutureResult p(Fj vector2, Bq secretKey) {
        return this.createPrimitiveFuture(vector2, secretKey, null);
    }

    /**
     * Forwards to the wrapped P_2 in payload unchanged.
     */
    @Override
    public void q() {
        ((P_2) this.payload).q();
    }

    /**
     * Forwards to the wrapped P_2 in payload unchanged.
     */
    @Override
    public void r(c0_2 output) {
        ((P_2) this.payload).r(output);
    }

    /**
     * Type-3 tracks are wrapped in an h2 together with the e2_2 in extra and cached per id in the
     * SparseArray in extraTwo, so a second call with the same id returns the same wrapper. All
     * other types pass straight through without wrapping or caching. This needs the kind 8
     * constructor.
     */
    @Override
    public i0_2 s(int id, int type) {
        P_2 output = (P_2) this.payload;
        if (type != 3) {
            return output.s(id, type);
        }
        SparseArray tracks = (SparseArray) this.extraTwo;
        h2 existing = (h2) tracks.get(id);
        if (existing != null) {
            return existing;
        }
        h2 created = new h2(output.s(id, 3), (e2_2) this.extra);
        tracks.put(id, created);
        return created;
    }

    @Override
    public void c(io io) {
        kt.G((vp) this.extra);
        int index = Hp.a;

        vp b2 = (vp) this.extra;
        long l1;
        // Both reads lock the vp itself. l1 is c plus b when c is not -9223372036854775807;
        // otherwise it comes from d(). Example: c = 1000 and b = 500 give l1 = 1500.
        synchronized (b2) {
            long l3 = b2.c;
            l1 = l3 != -9223372036854775807L ? l3 + b2.b : b2.d();
        }
        vp b3 = (vp) this.extra;
        long l2;
        synchronized (b3) {
            l2 = b3.b;
        }
        // The code treats -9223372036854775807 as absent; when either l1 or l2 holds it, the
        // sample is dropped and nothing is written to the track.
        if (l1 != -9223372036854775807L && l2 != -9223372036854775807L) {
            v0_2 v0_2 = (v0_2) this.payload;
            // When b differs from the current format's r, a new format is built from a copy of the
            // old one with q set to b. It is stored in payload and resent to the track before the
            // sample, so the track sees the change first.
            if (l2 != v0_2.r) {
                M_2 m = new M_2(v0_2);
                m.q = l2;
                this.payload = new v0_2(m);
                ((i0_2) this.extraTwo).c((v0_2) this.payload);
            }
            // The same count from io.o() is passed to e as the data length and to f as the sample
            // size, so the two calls stay consistent.
            int compressedSizeInBits = io.o();
            ((i0_2) this.extraTwo).e(compressedSizeInBits, io);
            ((i0_2) this.extraTwo).f(l1, 1, compressedSizeInBits, 0, null);
        }
    }

    /**
     * Accepts 10 to 16 inclusive (12 passes, 9 and 17 throw) and stores the value in extra, where
     * buildKeySizeParams reads it.
     */
    public void setTagSize(int t) throws GeneralSecurityException {
        if (t < 10 || t > 16) {
            throw new GeneralSecurityException(TextJoin.withNumber("Invalid tag size for AesCmacParameters: ", t));
        }
        this.extra = t;
    }

    /**
     * Only 16 or 32 pass. The message multiplies by 8, so 24 is reported as "192". The accepted
     * value goes to payload for buildKeySizeParams.
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        boolean z1 = true;
        if (i != 16) {
            if (i != 32) {
                z1 = false;
            }
        }
        if (!z1) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", new Object[]{Integer.valueOf(i * 8)}));
        }
        this.payload = i;
    }

    /**
     * Runs on a kind 21 instance: payload is the owning KeysetDispatcher, whose extra must hold a
     * tr (as set by the tr constructor), and extra is the Kw executor that runs every transform
     * below.
     */
    public FutureResult createPrimitiveFuture(Fj vector2, Bq secretKey, Rh rh) {
        KeysetDispatcher owner = (KeysetDispatcher) this.payload;
        Kw executor = (Kw) this.extra;
        ir loader = new ir(owner, rh, executor);
        yq cached = (yq) loader.w;
        FutureResult result;
        // With no cached yq on the loader, the value is either built directly from loader.D() and
        // stored in loader.w when the q8.a flag is off, or fetched through a cache-key request
        // when the flag is on.
        if (cached == null) {
            FutureResult loaded;
            boolean cacheEnabled = (Boolean) q8.a.p();
            if (!cacheEnabled) {
                yq yq = new yq(null, loader.D());
                loader.w = yq;
                loaded = Mt.V(yq);
            } else {
                yh yh = rh.e();
                Kr kr = Kr.GET_CACHE_KEY;
                Ir cacheRequest = yh.i.c();
                // Builds the cache-key request from rh.e(), tags it with Kr.GET_CACHE_KEY, and
                // adds the owner's tr. The Do listener is attached on yh.j_2 so it fires when the
                // request completes.
                Ir keyRequest = yh.c.b(cacheRequest, kr).n(new Ia(yh, 3, (tr) owner.extra)).a();
                Do done = new Do(yh, 26);
                keyRequest.a(new Ew(keyRequest, 0, done), yh.j_2);
                // The request result goes through xq(loader, 1). If that chain fails with an Hm,
                // xq(loader, 0) supplies a fallback, so that exception type does not reach the
                // caller.
                loaded = Mt.P(Mt.Y(Bw.s(keyRequest), new xq(loader, 1), executor), Hm.class, new xq(loader, 0), executor);
            }
            result = Mt.Y(loaded, new E1_2(19), executor);
        } else {
            result = Mt.V(cached);
        }
        // The final stage applies Ia with this and rh. Any Exception from the whole chain is
        // turned into a value by E1_2(18), so the returned future completes through that handler
        // instead of failing with that exception.
        return Mt.P(Mt.Z(Bw.s(result), new Ia(this, 14, rh), executor), Exception.class, new E1_2(18), executor);
    }


    /**
     * Needs parameters in payload and key material in extra; the optional id in extraTwo must be
     * present exactly when the parameters report that they need one.
     */
    public Bx buildParameters() throws GeneralSecurityException {
        if (this.payload != null && this.extra != null) {
            int keySize = ((Dx) this.payload).a;
            int byteCount = ((XA) ((RA) this.extra).u).a.length;
            // The parameters' size must equal the key material's byte length. Example: a size of
            // 16 with a 32-byte key throws "Key size mismatch".
            if (keySize != byteCount) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            Dx cwsParameters = (Dx) this.payload;
            Integer cwsId = (Integer) this.extraTwo;

            if (cwsParameters.a() && cwsId == null){
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }
            if (!((Dx) this.payload).a()) {
                if (this.extraTwo != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
            }
            XA wA2=null;
            cx cx2 = ((Dx) this.payload).b;

            // The variant picks the output prefix: cx.D uses the fixed Hy.a, cx.C builds one from
            // the id with Hy.a(id), cx.B uses Hy.b(id), and any other variant throws
            // IllegalStateException.
            cx cx3 = cx.D;
            if(cx2 == cx3) {
                wA2 = Hy.a;
            }else if (cx2 == cx.C){
                Integer i2 = (Integer) this.extraTwo;
                wA2 = Hy.a(i2);
            }else {
                if (cx2 == cx.B){
                    wA2 = Hy.b((Integer) this.extraTwo);
                }else {
                    cx2 = ((Dx) this.payload).b;
                    throw new IllegalStateException("Unknown AesGcmParameters.Variant: ".concat(String.valueOf(cx2)));
                }
            }
            return new Bx((Dx) this.payload, (RA) this.extra, wA2, (Integer) this.extraTwo);
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 29 makes a deep copy: the payload is cloned, and each list item in extraTwo is
        // cloned into a new ArrayList, so edits to the copy do not reach this instance. Other
        // kinds defer to Object.clone.
        switch (this.kind) {
            case 29:
                com.google.android.gms.internal.measurement.c_2 c_2 = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) this.payload).clone();
                KeysetDispatcher keysetDispatcher = new KeysetDispatcher(29, false);
                keysetDispatcher.payload = c_2;
                // The copy's extra is a clone of the copied payload, not of this.extra.
                keysetDispatcher.extra = (com.google.android.gms.internal.measurement.c_2) c_2.clone();
                keysetDispatcher.extraTwo = new ArrayList();
                for (com.google.android.gms.internal.measurement.c_2 item : (ArrayList<com.google.android.gms.internal.measurement.c_2>) this.extraTwo) {
                    ((ArrayList) keysetDispatcher.extraTwo).add((com.google.android.gms.internal.measurement.c_2) item.clone());
                }
                return keysetDispatcher;
            default:
                return super.clone();
        }
    }

    /**
     * Expected order: construct with kind 27 (so extraTwo holds the default wx.N), call setKeySize
     * and setTagSize, then build; a missing size is reported before a missing tag.
     */
    public ez buildKeySizeParams() throws GeneralSecurityException {
        if (this.payload == null) {
            throw new GeneralSecurityException("key size not set");
        }
        if (this.extra == null) {
            throw new GeneralSecurityException("tag size not set");
        }
        return new ez((Integer) this.payload, (Integer) this.extra, (wx) this.extraTwo);
    }

    /**
     * Runs a FutureRunnable with code 24 on the executor in extraTwo and returns the task at once.
     * The runnable completes it through the TaskSource. With the Context constructor that executor
     * has one thread, so fetches run one at a time in submission order.
     */
    @Override
    public PendingTask fetchAsync() {
        TaskSource iVar = new TaskSource();
        FutureRunnable runnable = new FutureRunnable(this, 24, iVar);
        ((ExecutorService) this.extraTwo).execute(runnable);
        return iVar.task;
    }

    /**
     * Kind 22 pool collection: the map, sized from tr.x, maps each key to its pool; tr supplies
     * the limits and strategy, and rr collects counters and change flags.
     */
    public KeysetDispatcher(tr tr) {
        this.kind = 22;
        this.payload = new ConcurrentHashMap(tr.x);
        this.extra = tr;
        this.extraTwo = new rr();
    }

    /**
     * Synchronized so the check for the size limit, the eviction and the insert happen as one
     * step. The map being concurrent lets other code iterate it while this runs.
     */
    public synchronized void addPoolEntry(wr wrVar, ur urVar) {

        pr value = (pr) ((ConcurrentHashMap) this.payload).get(wrVar);

        AdsRuntime.instance.clock.getClass();
        // Each added entry is stamped with the current time before it is stored.
        urVar.d = System.currentTimeMillis();

        if (value == null) {
            tr keysetDispatcher = (tr) this.extra;

            // A new pool holds at most tr.x entries; its second argument is tr.y multiplied by
            // 1000.
            value =
                    new pr(keysetDispatcher.x, keysetDispatcher.y * 1000);
            int size = ((ConcurrentHashMap) this.payload).size();

            keysetDispatcher = (tr) this.extra;
            int i = keysetDispatcher.w;

            // Eviction happens only when the map holds exactly tr.w pools at the moment a new key
            // arrives, so the collection stays at w pools.
            if (size == i) {
                int i1 = keysetDispatcher.C;

                wr wrVar2 = null;
                // A strategy of 0 throws a NullPointerException through throw null; values 1, 2
                // and 3 map to cases 0, 1 and 2 below.
                if (i1 == 0) {
                    throw null;
                }

                // evict one pool according to the configured strategy
                switch (i1 - 1) {

                    // Evicts the pool with the smallest last-access time d.c. A strict less-than
                    // keeps the first pool met in iteration order when times tie.
                    case 1:
                        Iterator iterator1 = ((ConcurrentHashMap) this.payload).entrySet().iterator();
                        long l = Long.MAX_VALUE;
                        while (iterator1.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator1.next();
                            if (((pr) entry.getValue()).d.c < l) {
                                l = ((pr) entry.getValue()).d.c;
                                wrVar2 = (wr) entry.getKey();
                            }
                        }
                        if (wrVar2 != null) {
                            ((ConcurrentHashMap) this.payload).remove(wrVar2);
                        }
                        break;
                    // Evicts the pool with the fewest accesses d.d. Example: counts 3, 1 and 5
                    // remove the pool with 1.
                    case 2:
                        Iterator iterator2 = ((ConcurrentHashMap) this.payload).entrySet().iterator();
                        i1 = Integer.MAX_VALUE;

                        while (iterator2.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator2.next();
                            int i3 = ((pr) entry.getValue()).d.d;
                            if (i3 < i1) {
                                i1 = ((pr) entry.getValue()).d.d;
                                wrVar2 = (wr) entry.getKey();
                            }
                        }
                        if (wrVar2 != null) {
                            ((ConcurrentHashMap) this.payload).remove(wrVar2);
                        }
                        break;
                    // Evicts the pool with the earliest creation time d.a.
                    case 0:
                        Iterator iterator = ((ConcurrentHashMap) this.payload).entrySet().iterator();
                        long l1 = Long.MAX_VALUE;
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (((pr) entry.getValue()).d.a < l1) {
                                l1 = ((pr) entry.getValue()).d.a;
                                wrVar2 = (wr) entry.getKey();
                            }
                        }
                        if (wrVar2 != null) {
                            ((ConcurrentHashMap) this.payload).remove(wrVar2);
                        }
                        break;
                }

                // The removal counter and its change flag are updated after the switch, whichever
                // branch ran.
                rr keysetDispatcher3;
                keysetDispatcher3 = (rr) this.extraTwo;
                keysetDispatcher3.c++;
                keysetDispatcher3.a.u = true;
            }
            ((ConcurrentHashMap) this.payload).put(wrVar, value);
            rr rr2 =
                    (rr) this.extraTwo;
            rr2.b++;
            rr2.a.t = true;
        }
        // Every call, for a new or an existing pool, updates that pool's last-access time and
        // access count.
        Er er = value.d;
        er.getClass();
        AdsRuntime.instance.clock.getClass();
        er.c = System.currentTimeMillis();
        er.d++;
        value.a();
        LinkedList linkedList = value.a;
        // The entry is added only while the pool is below capacity b; a full pool keeps its
        // current entries and drops the new one. pr.a() runs first, before the size check.
        if (linkedList.size() != value.b) {
            linkedList.add(urVar);
        }
        rr rr3 = (rr) this.extraTwo;
        rr3.f++;
        qr qr = rr3.a;
        // Clones of the change flags are taken before the originals are reset, so the report below
        // carries the changes since the previous add and each change is reported once.
        qr qr2 = qr.clone();
        qr.t = false;
        qr.u = false;
        Dr dr = value.d.b;
        Dr dr2 = dr.clone();
        dr.t = false;
        dr.u = 0;
        xB b = i7.z();
        xB b2 = c7.B();
        b2.d();
        c7.C((c7) b2.u);
        xB b3 = h7.B();
        boolean z = qr2.t;
        b3.d();
        h7.C((h7) b3.u, z);
        boolean z2 = qr2.u;
        b3.d();
        h7.z((h7) b3.u, z2);
        int i4 = dr2.u;
        b3.d();
        h7.A((h7) b3.u, i4);
        b2.d();
        c7.A((c7) b2.u, (h7) b3.b());
        b.d();
        i7.A((i7) b.u, (c7) b2.b());
        i7 i7 = (i7) b.b();
        // The summary message built from the flag snapshots is passed to P on the new entry's
        // owner, then the state is dumped when logging is enabled.
        urVar.a.e().f.P(i7);
        dumpPoolState();
    }





    /**
     * Kind 21 loader: payload is the owner used by createPrimitiveFuture, extra is its executor,
     * and extraTwo starts as a fresh uq.
     */
    public KeysetDispatcher(KeysetDispatcher keysetDispatcher, Kw kw) {
        this.kind = 21;
        this.extraTwo = new uq(0x0, (byte) 0);
        this.payload = keysetDispatcher;
        this.extra = kw;
    }

    /**
     * Clears extraTwo first, then asks the u6 in payload for requestCount items for the key string
     * in extra, with a Qk (code 12) on this instance as the callback.
     */
    public synchronized void requestPool(AdRequestParcel request, int requestCount) {
        this.extraTwo = null;

        Xo xo = new Xo(requestCount);
        Qk qk = new Qk(this, 12);
        String str = (String) this.extra;
        u6 u6 = (u6) this.payload;
        u6.h(request, str, xo, qk);

    }

    @Override
    public String toString() {
        // Kind 24 prints a summary built from the key set: the primary id plus, for each key, its
        // type string, status, prefix type and id. Only those fields are set on the summary, so
        // key data is not part of the string.
        switch (this.kind) {
            case 24:
                int i = mx.a;
                xB b_T = xA.z();
                tA t = (tA) this.payload;

                int id = t.A();
                b_T.d();
                xA.A((xA) b_T.u, id);
                for (sA s2 : (Iterable<sA>) t.E()) {
                    xB b_F = wA.z();
                    String type = s2.A().D();
                    b_F.d();
                    wA.A((wA) b_F.u, type);
                    int status = s2.H();
                    b_F.d();
                    wA.D((wA) b_F.u, status);
                    HA prefix = s2.C();
                    b_F.d();
                    wA.B((wA) b_F.u, prefix);
                    int keyId = s2.z();
                    b_F.d();
                    wA.C((wA) b_F.u, keyId);
                    wA w = (wA) b_F.b();
                    b_T.d();
                    xA.B((xA) b_T.u, w);
                }
                return ((xA) b_T.b()).toString();
        }
        return super.toString();
    }

    /**
     * Writes a text picture of the pool collection to the debug log, but only when the K7.R5 flag
     * is on.
     */
    public void dumpPoolState() {
        G7 g7 = K7.R5;
        boolean z;
        z = (Boolean) AdsFlags.instance.flagStore.get(g7);
        if (z) {
            StringBuilder sb_b = new StringBuilder();
            tr trVar = (tr) this.extra;
            sb_b.append(trVar.v);
            sb_b.append(" PoolCollection");
            rr rrVar = (rr) this.extraTwo;
            long j = rrVar.d;
            long j2 = rrVar.b;
            long j3 = rrVar.c;
            long j4 = rrVar.f;
            long j5 = rrVar.e;
            sb_b.append(
                    "\n" +
                            "\tPool does not exist: " +
                            j +
                            "\n" +
                            "\tNew pools created: " +
                            j2 +
                            "\n" +
                            "\tPools removed: " +
                            j3 +
                            "\n" +
                            "\tEntries added: " +
                            j4 +
                            "\n" +
                            "\tNo entries retrieved: " +
                            j5 +
                            "\n");
            Iterator iterator = ((ConcurrentHashMap) this.payload).entrySet().iterator();
            int count = 0;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int tmp = count + 1;
                // Each pool line shows its 1-based index, the pool's own string, and the key's
                // hash code after a "#", so pools can be told apart between dumps.
                sb_b.append(tmp).append(". ");
                sb_b.append(entry.getValue());
                sb_b.append("#").append(((wr) entry.getKey()).hashCode()).append("    ");
                int i2 = 0;
                while (true) {
                    pr pr = (pr) entry.getValue();
                    // One [O] per held entry and one [ ] per free slot up to tr.x. Example: x = 3
                    // with 2 entries prints [O][O][ ]. pr.a() runs before each size read.
                    pr.a();
                    if (i2 >= pr.a.size()) {
                        break;
                    }
                    sb_b.append("[O]");
                    i2++;
                }
                pr pr = (pr) entry.getValue();
                pr.a();
                int size = pr.a.size();
                while (size < trVar.x) {
                    sb_b.append("[ ]");
                    size++;
                }
                Er er = ((pr) entry.getValue()).d;
                sb_b.append("\n");

                sb_b.append("Created: " + er.a + " Last accessed: " + er.c + " Accesses: " + er.d + "\n" + "Entries retrieved: Valid: " + er.e + " Stale: " + er.f);

                sb_b.append("\n");
                count = tmp;
            }
            // After the existing pools, empty numbered lines fill up to tr.w, so the dump always
            // shows the full pool limit.
            while (count < trVar.w) {
                sb_b.append(count + 1);
                sb_b.append(".\n");
                count++;
            }
            AdsLog.debug(sb_b.toString());
        }
    }

    /**
     * Load callback for a web view. When the K7.I3 flag is on, a failure reports an error carrying
     * the code, description and URL through d. When the flag is off, every call takes the success
     * path whatever success says.
     */
    @Override
    public void z(String description, int errorCode, String failingUrl, boolean success) {
        Gk gk = (Gk) this.payload;
        gk.getClass();
        G7 g7 = K7.I3;
        boolean b;
        b = (Boolean) AdsFlags.instance.flagStore.get(g7);
        z6 z6 = (z6) this.extraTwo;
        cr cr = gk.a;
        af af = (af) this.extra;
        if (b) {
            if (success) {
                AdLoadInfo info = cr.a;
                // The load info is forwarded only when both it and the listener from af.w() exist;
                // e() is called on the z6 either way.
                if (info != null && af.w() != null) {
                    af.w().b4(info);
                }
                z6.e();
            } else {
                no no = new no("Native Video WebView failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl, 1);
                z6.d(no);
            }
        } else {
            AdLoadInfo info = cr.a;
            if (info != null) {
                if (af.w() != null) {
                    af.w().b4(info);
                }
            }
            z6.e();
        }
    }

    @Override
    public Object j() {
        // Kind 21 returns null. Other kinds expect a key set in payload, parsed keys in extra at
        // matching indexes, and annotations in extraTwo. Any Throwable is rethrown unchecked by
        // sneakyThrow.
        try {
            switch (this.kind) {
                case 21:
                    return null;
                default:
                    Class cls = null;
                    int i = kx.a;

                    try {
                        // A GeneralSecurityException from the lookup is dropped here, and the
                        // resulting null class is reported just below as a missing wrapper.
                        cls = (Class) Fy.b.a();
                    } catch (GeneralSecurityException e) {
                    }
                    if (cls == null) {
                        throw new GeneralSecurityException("No wrapper found for " + Ww.class.getName());
                    }
                    i = mx.a;
                    tA t = (tA) this.payload;
                    int i2 = 0;
                    boolean z = false;
                    boolean isPresenting = true;
                    i = t.A();
                    Iterator it = t.E().iterator();
                    int i3 = 0;
                    // validate the enabled keys and find the primary one
                    while (it.hasNext()) {
                        sA s = (sA) it.next();
                        // Only keys with status 3 are checked and counted; keys with other
                        // statuses are skipped and never become primitives.
                        if (s.H() == 3) {
                            if (!s.G()) {
                                throw new GeneralSecurityException(String.format("key %d has no key data", s.z()));
                            } else if (s.C() == HA.UNKNOWN_PREFIX) {
                                throw new GeneralSecurityException(String.format("key %d has unknown prefix", s.z()));
                            } else if (s.H() == 2) {
                                throw new GeneralSecurityException(String.format("key %d has unknown status", s.z()));
                            } else {
                                // The primary id must appear at most once among counted keys.
                                // Example: primary 7 with two counted keys of id 7 throws
                                // "multiple primary keys".
                                if (s.z() == i) {
                                    if (z) {
                                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                                    }
                                    z = true;
                                }
                                // isPresenting stays true only while every counted key's A().A()
                                // equals 4; in that case a key set with no primary still passes
                                // the check below.
                                isPresenting &= s.A().A() == 4;
                                i3 = 1 + i3;
                            }
                        }
                    }
                    if (i3 == 0) {
                        throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
                    } else if (z || isPresenting) {
                        PrimitiveSetBuilder ur = new PrimitiveSetBuilder(cls);

                        if ((HashMap) ur.entries == null) {
                            throw new IllegalStateException("setAnnotations cannot be called after build");
                        }
                        ur.annotations = (yy) this.extraTwo;
                        // Walks the parsed-key list by index and reads the key set entry at the
                        // same index, so both must keep the same order. Only status-3 entries are
                        // turned into primitives.
                        while (i2 < ((List) this.extra).size()) {
                            sA entry = t.C(i2);
                            if (entry.H() == 3) {
                                ex rw = (ex) ((List) this.extra).get(i2);
                                if (rw == null) {
                                    throw new GeneralSecurityException(
                                            "Key parsing of key with index " + i2 + " and type_url " + entry.A().D() + " failed, unable to get primitive");

                                }
                                Mt key = rw.a;
                                Object obj2;
                                try {
                                    obj2 = Fy.b.b(key, cls);
                                } catch (GeneralSecurityException cause) {
                                    throw new GeneralSecurityException("Unable to get primitive " + cls.toString() + " for key of type " + entry.A().D() + ", see https://developers.google.com/tink/faq/registration_errors", cause);
                                }
                                // The entry whose id equals the key set's primary id is added with
                                // true. Example: primary 7 with keys 7 and 9 adds both, and marks
                                // only 7.
                                if (entry.z() == t.A()) {
                                    ur.add(obj2, entry, true);
                                } else {
                                    ur.add(obj2, entry, false);
                                }
                            }
                            i2++;
                        }

                        HashMap entries = (HashMap) ur.entries;
                        if (entries == null) {
                            throw new IllegalStateException("build cannot be called twice");
                        }
                        Class primitiveClass = (Class) ur.primitiveClass;
                        KeysetDispatcher keysetDispatcher = new KeysetDispatcher(entries,
                                (Ry) ur.primary, (yy) ur.annotations, primitiveClass);

                        // Nulling entries after taking them makes the builder unusable, so a
                        // second setAnnotations or build throws IllegalStateException.
                        ur.entries = null;
                        i = kx.a;
                        HashMap wrappers = ((Qy) Fy.b.a.get()).b;
                        if (!wrappers.containsKey(Ww.class)) {
                            throw new GeneralSecurityException("No wrapper found for ".concat(Ww.class.toString()));
                        }
                        Sy sy = (Sy) wrappers.get(Ww.class);
                        // The registered wrapper must take exactly the primitive class the set was
                        // built for, or the call fails before wrapping.
                        if (!primitiveClass.equals(sy.a()) || !sy.a().equals(primitiveClass)) {
                            throw new GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet");
                        }
                        return sy.b(keysetDispatcher);
                    } else {
                        throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
                    }
            }
        } catch (Throwable e2) {
            throw sneakyThrow(e2);
        }
    }

    /**
     * Kind 26 primitive set: entries, primary and annotations are stored. The class argument is
     * not kept.
     */
    public KeysetDispatcher(HashMap hashMap, Ry ry, yy yyVar, Class cls) {
        this.kind = 26;
        this.payload = hashMap;
        this.extra = ry;
        this.extraTwo = yyVar;
    }

    /**
     * Queues a DatabaseTask with code 18, carrying the database, the string in extraTwo and the
     * callback in extra, onto hn.u. It returns null at once, so callers cannot rely on the work
     * having run.
     */
    @Override
    public Object l(Object object2) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object2;
        hn hnVar = (hn) this.payload;
        hnVar.getClass();
        DatabaseTask task = new DatabaseTask(sQLiteDatabase, (String) this.extraTwo, (DatabaseCallback) this.extra, 18);
        hnVar.u.execute(task);
        return null;
    }

    /**
     * The Handler and MainThreadExecutor post to the main looper. executeOnPool() uses the serial
     * SerialExecutor wrapped around the given pool.
     */
    public KeysetDispatcher(ExecutorService executorService) {
        this.kind = 7;
        this.extra = new Handler(Looper.getMainLooper());
        this.extraTwo = new MainThreadExecutor(this, 1);
        this.payload = new SerialExecutor(executorService);
    }

    /**
     * Success path: hands an Ew with code 21 carrying the string to the rg's e.
     */
    @Override
    public void k(Object object2) {
        String str = (String) object2;
        ((rg) this.extraTwo).e.a(new Ew(this, 21, str));
    }

    /**
     * Failure path: hands an Ew with code 20 carrying the throwable to the same e as k, so both
     * outcomes go through it.
     */
    @Override
    public void t(Throwable object2) {
        ((rg) this.extraTwo).e.a(new Ew(this, 20, object2));
    }

    public void executeOnPool(Runnable runnable) {
        ((SerialExecutor) this.payload).execute(runnable);
    }

    /**
     * Kind 3 work request builder: a random id, a spec for the worker class, the class name as the
     * first tag, and an input merger that overwrites.
     */
    public KeysetDispatcher(Class cls) {
        this.kind = 3;
        this.extraTwo = new HashSet();
        UUID randomUUID = UUID.randomUUID();
        this.payload = randomUUID;
        this.extra = new WorkSpecRecord(randomUUID.toString(), cls.getName());
        String name = cls.getName();
        ((HashSet) this.extraTwo).add(name);
        ((WorkSpecRecord) this.extra).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Builds a request from the current id, spec and tags, then resets the builder so later edits
     * go to a fresh copy.
     */
    public WorkRequestSpec createWorkRequest() {

        UUID id = (UUID) this.payload;
        WorkSpecRecord workSpec = (WorkSpecRecord) this.extra;
        HashSet tags = (HashSet) this.extraTwo;
        WorkRequestSpec s = new WorkRequestSpec();
        s.id = id;
        s.workSpec = workSpec;
        s.tags = tags;
        WorkConstraints constraints = workSpec.constraints;
        ContentTriggers triggers = constraints.contentTriggers;
        boolean contentUriTriggersNotEmpty = triggers.triggers.size() > 0;

        // Charging, idle, battery-not-low and content triggers all count here, so an expedited
        // spec may carry only network and storage constraints.
        boolean hasAnyConstraints = (contentUriTriggersNotEmpty || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle);
        if (((WorkSpecRecord) this.extra).expedited && hasAnyConstraints) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        // the next request built from this builder gets a fresh id and a copy of the spec
        this.payload = UUID.randomUUID();
        WorkSpecRecord executionInfoWorkSpec = (WorkSpecRecord) this.extra;

        WorkSpecRecord builtExecutionInfoWorkSpec = new WorkSpecRecord();

        // Each default set here is overwritten by a value copied from the old spec below.
        builtExecutionInfoWorkSpec.state = 1;
        builtExecutionInfoWorkSpec.output = Data.EMPTY;
        builtExecutionInfoWorkSpec.input = Data.EMPTY;
        builtExecutionInfoWorkSpec.constraints = WorkConstraints.NONE;
        builtExecutionInfoWorkSpec.backoffPolicy = 1;
        builtExecutionInfoWorkSpec.backoffDelayDuration = 30000L;
        builtExecutionInfoWorkSpec.scheduleRequestedAt = -1L;
        builtExecutionInfoWorkSpec.outOfQuotaPolicy = 1;

        builtExecutionInfoWorkSpec.id = executionInfoWorkSpec.id;
        builtExecutionInfoWorkSpec.workerClassName = executionInfoWorkSpec.workerClassName;
        builtExecutionInfoWorkSpec.state = executionInfoWorkSpec.state;
        builtExecutionInfoWorkSpec.inputMergerClassName = executionInfoWorkSpec.inputMergerClassName;

        Data inputMerger = executionInfoWorkSpec.input;

        // Input and output are copied into new Data objects, so the returned request and the
        // builder do not share them.
        builtExecutionInfoWorkSpec.input = new Data((Data) inputMerger);
        Data output = executionInfoWorkSpec.output;
        builtExecutionInfoWorkSpec.output = new Data((output));
        builtExecutionInfoWorkSpec.initialDelay = executionInfoWorkSpec.initialDelay;
        builtExecutionInfoWorkSpec.intervalDuration = executionInfoWorkSpec.intervalDuration;

        builtExecutionInfoWorkSpec.flexDuration = executionInfoWorkSpec.flexDuration;
        WorkConstraints constraints2 = executionInfoWorkSpec.constraints;

        // New constraints copy charging, idle, network, battery and storage from the old spec.
        // Both content delays are set to -1 and not copied. The content-trigger object is shared
        // by reference, not copied.
        WorkConstraints builtConstraints = new WorkConstraints(0);

        builtConstraints.networkType = 1;
        builtConstraints.contentDelay = -1L;
        builtConstraints.maxContentDelay = -1L;
        builtConstraints.contentTriggers = new ContentTriggers();
        builtConstraints.requiresCharging = constraints2.requiresCharging;

        builtConstraints.requiresDeviceIdle = constraints2.requiresDeviceIdle;
        builtConstraints.networkType = constraints2.networkType;
        builtConstraints.requiresBatteryNotLow = constraints2.requiresBatteryNotLow;
        builtConstraints.requiresStorageNotLow = constraints2.requiresStorageNotLow;
        builtConstraints.contentTriggers = constraints2.contentTriggers;


        builtExecutionInfoWorkSpec.constraints = builtConstraints;
        builtExecutionInfoWorkSpec.runAttemptCount = executionInfoWorkSpec.runAttemptCount;
        builtExecutionInfoWorkSpec.backoffPolicy = executionInfoWorkSpec.backoffPolicy;
        builtExecutionInfoWorkSpec.backoffDelayDuration = executionInfoWorkSpec.backoffDelayDuration;
        builtExecutionInfoWorkSpec.periodStartTime = executionInfoWorkSpec.periodStartTime;
        builtExecutionInfoWorkSpec.minimumRetentionDuration = executionInfoWorkSpec.minimumRetentionDuration;
        builtExecutionInfoWorkSpec.scheduleRequestedAt = executionInfoWorkSpec.scheduleRequestedAt;
        builtExecutionInfoWorkSpec.expedited = executionInfoWorkSpec.expedited;
        builtExecutionInfoWorkSpec.outOfQuotaPolicy = executionInfoWorkSpec.outOfQuotaPolicy;
        WorkSpecRecord updatedExecutionInfoWorkSpec = builtExecutionInfoWorkSpec;


        this.extra = updatedExecutionInfoWorkSpec;
        // The copy takes the new UUID as its id, so the next request built gets a different id
        // from the one just returned.
        updatedExecutionInfoWorkSpec.id = ((UUID) this.payload).toString();

        return s;
    }

    /**
     * Content-source view: payload is the main URI, extraTwo the secondary one and extra the
     * description, filled by the generic constructors.
     */
    @Override
    public Uri getUri() {
        return (Uri) this.payload;
    }

    @Override
    public Uri getSecondaryUri() {
        return (Uri) this.extraTwo;
    }

    @Override
    public Object getNullValue() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.extra;
    }


    /**
     * Kind 4: payload is the runnable, with a copy-on-write list in extra and a HashMap in
     * extraTwo.
     */
    public KeysetDispatcher(Runnable runnable) {
        this.kind = 4;
        this.extra = new CopyOnWriteArrayList();
        this.extraTwo = new HashMap();
        this.payload = runnable;
    }

    public KeysetDispatcher(Za za, Ya ya, cb cbVar) {
        this.kind = 15;
        this.extra = za;
        this.extraTwo = ya;
        this.payload = cbVar;
    }

    /**
     * Stores the objects in argument order: payload, extra, extraTwo. buildKeyset uses this form
     * for kind 24.
     */
    public KeysetDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
        this.extraTwo = obj3;
    }

    /**
     * Rotates the arguments: obj goes to extraTwo, obj2 to payload and obj3 to extra. Keep this
     * order in mind when calling it.
     */
    public KeysetDispatcher(Object obj, Object obj2, Object obj3, int i, boolean flag) {
        this.kind = i;
        this.payload = obj2;
        this.extra = obj3;
        this.extraTwo = obj;
    }

    public KeysetDispatcher(int kind) {
        this.kind = kind;
        // Kind 23 gets a one-thread pool with an unbounded queue and a deque; 25 starts empty; 27
        // starts with the default variant for buildKeySizeParams. Any other kind gets three
        // ArrayLists, as insertSorted needs.
        switch (kind) {
            case 23:
                this.extra = new ArrayDeque();
                this.extraTwo = null;
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                this.payload = new ThreadPoolExecutor(1, 1, 1L, timeUnit, linkedBlockingQueue);
                return;
            case 25:
                this.payload = null;
                this.extra = null;
                this.extraTwo = null;
                return;
            case 27:
                this.payload = null;
                this.extra = null;
                this.extraTwo = wx.N;
                return;
            default:
                this.payload = new ArrayList();
                this.extra = new ArrayList();
                this.extraTwo = new ArrayList();
                return;
        }
    }

    /**
     * Kind 2: the context, its package name, and config.value.
     */
    public KeysetDispatcher(Context context, ClientConfig config) {
        this.kind = 2;
        this.payload = context;
        this.extra = context.getPackageName();
        this.extraTwo = config.value;
    }

    /**
     * extraTwo stays null with this constructor.
     */
    public KeysetDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
    }

    /**
     * Kind 8 router: the wrapped output, the e2_2 passed into each h2 wrapper, and an empty per-id
     * cache for s().
     */
    public KeysetDispatcher(P_2 p_2, e2_2 e2_2) {
        this.kind = 8;
        this.payload = p_2;
        this.extra = e2_2;
        this.extraTwo = new SparseArray();
    }

    /**
     * Kind 24: extraTwo starts as the default annotations yy.b, which j uses when it builds the
     * primitive set.
     */
    public KeysetDispatcher(tA tAVar, List list) {
        this.kind = 24;
        this.payload = tAVar;
        this.extra = list;
        this.extraTwo = yy.b;
    }

    /**
     * Kind 9: payload holds a format built from the string.
     */
    public KeysetDispatcher(String str) {
        this.kind = 9;
        M_2 m_2 = new M_2();
        m_2.b(str);
        this.payload = new v0_2(m_2);
    }

    public KeysetDispatcher(kh[] khVarArr) {
        this.kind = 28;
        tF tFVar = new tF();
        tFVar.m = 0;
        tFVar.o = 0;
        tFVar.p = 0;
        tFVar.q = Hp.f;
        tFVar.n = Hp.f;
        Jh jh = new Jh();
        jh.c = 1.0f;
        jh.d = 1.0f;
        Ug ug = Ug.e;
        jh.e = ug;
        jh.f = ug;
        jh.g = ug;
        jh.h = ug;
        ByteBuffer byteBuffer = kh.a;
        jh.k = byteBuffer;
        jh.l = byteBuffer.asShortBuffer();
        jh.m = byteBuffer;
        jh.b = -1;
        this.payload = new kh[2];
        // The copy length is 0, so nothing from the argument array is used; the two-slot array
        // then holds the tF and the Jh built here, in that order.
        System.arraycopy(khVarArr, 0, (kh[]) this.payload, 0, 0);
        this.extra = tFVar;
        this.extraTwo = jh;
        khVarArr = (kh[]) this.payload;
        khVarArr[0] = tFVar;
        khVarArr[1] = jh;
    }

    /**
     * Builds a one-key key set from the parameters h. The new entry asks for a random id and is
     * marked primary, and earlier entries lose the primary mark, though the list starts empty
     * here.
     */
    public static final KeysetDispatcher buildKeyset(hx h) throws GeneralSecurityException {
        StateBox state = new StateBox(8);
        dx dxVar = new dx(h);
        I1 i1 = I1.C;

        dxVar.c = i1;
        dxVar.a = true;
        ArrayList arrayList = (ArrayList) state.first;
        Iterator it = arrayList.iterator();

        while (it.hasNext()) {
            dx dxVar2 = ((dx) it.next());
            dxVar2.a = false;
        }

        arrayList.add(dxVar);

        // The builder's flag allows one build; a second build on the same state would throw.
        if (state.flag) {
            throw new GeneralSecurityException("KeysetHandle.Builder#build must only be called once");

        }
        state.flag = true;
        xB b_tA = tA.B();
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        for (int i = 0; i < arrayList.size() - 1; i++) {

            // Once a random-id entry appears, every later entry must also use random ids.
            if (((dx) arrayList.get(i)).c == i1 && ((dx) arrayList.get(i + 1)).c != i1) {
                throw new GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
            }
        }

        HashSet hashSet = new HashSet();
        Integer primaryId = null;
        Iterator it2 = arrayList.iterator();

        while (it2.hasNext()) {
            dx dxVar3 = (dx) it2.next();

            I1 i2 = dxVar3.c;
            if (i2 == null) {
                throw new GeneralSecurityException("No ID was set (with withFixedId or withRandomId)");
            }
            int status = 3;
            int i3 = 0;
            if (i2 == i1) {
                // draw a random non-zero id that is not used yet
                while (i3 == 0 || hashSet.contains(Integer.valueOf(i3))) {
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] bArr = new byte[4];
                    for (i3 = 0; i3 == 0; i3 = ((bArr[1] & 255) << 16) | ((bArr[0] & 255) << 24) | ((bArr[2] & 255) << 8) | (bArr[3] & 255)) {
                        secureRandom.nextBytes(bArr);
                    }
                }
            }
            Integer valueOf = i3;
            if (hashSet.contains(valueOf)) {
                String format = TextFormat.numberBetween(i3, "Id ", " is used twice in the keyset");

                throw new GeneralSecurityException(format);
            }
            hashSet.add(valueOf);

            hx hx = dxVar3.b;

            // An id requirement is passed only when the parameters need one; the check below then
            // makes sure the serialized key carries that same id.
            Integer idRequirement = hx.a() ? valueOf : null;

            Mt a1 = Ay.b.a(hx, idRequirement);
            cx keyStatus = cx.v;
            ex an = new ex(a1);

            Ty inner = (Ty) Gy.b.c(a1);
            Integer num = inner.f;
            if (num != null && num.intValue() != i3) {
                throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
            }
            // keyStatus is fixed to cx.v above, so status stays 3 here, the value j treats as
            // enabled.
            if (!cx.v.equals(keyStatus)) {
                if (cx.w.equals(keyStatus)) {
                    status = 4;
                } else if (cx.x.equals(keyStatus)) {
                    status = 5;
                } else {
                    throw new IllegalStateException("Unknown key status");
                }
            }
            xB b2 = sA.B();
            xB b3 = mA.z();
            b3.d();
            mA.E((mA) b3.u, inner.a);
            b3.d();
            mA.F((mA) b3.u, inner.c);
            b3.d();
            mA.G((mA) b3.u, inner.d);
            b2.d();
            sA.D((sA) b2.u, (mA) b3.b());
            b2.d();
            sA.I((sA) b2.u, status);
            b2.d();
            sA.F((sA) b2.u, i3);
            b2.d();
            sA.E((sA) b2.u, inner.e);
            sA sAVar = (sA) b2.b();
            b_tA.d();
            tA.G((tA) b_tA.u, sAVar);
            if (dxVar3.a) {
                if (!(primaryId == null)) {
                    throw new GeneralSecurityException("Two primaries were set");
                }
                primaryId = valueOf;
            }
            arrayList2.add(an);
        }
        if (primaryId == null) {
            throw new GeneralSecurityException("No primary was set");
        }
        b_tA.d();
        tA.F((tA) b_tA.u, primaryId.intValue());
        tA tAVar = (tA) b_tA.b();

        // Built protos are checked for at least one key, and the result is returned as a kind 24
        // instance with the parsed keys and the builder's annotations.
        if (tAVar.z() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetDispatcher(tAVar, arrayList2, ((yy) state.second), 24);
    }

    // rethrows a checked exception from a method that cannot declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable passes through with its own
        // type and stack trace. The return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
