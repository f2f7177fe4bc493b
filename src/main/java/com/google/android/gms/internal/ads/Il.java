/*
 * Builds a result in one of 27 ways, picked by the kind number fixed at construction, from
 * whatever the owner's e() returns. Each branch of e() calls the owner once, casts that value to
 * the type the branch expects and builds from it, and many branches add the shared executor Td.a.
 * Branches 12 to 14 also read integer timeouts from AdsFlags and wrap an Ep in an Lp together with
 * a scheduled service. Branch 22 builds that kind of service itself from a thread factory.
 */
package com.google.android.gms.internal.ads;

import adsclient.AdsFlags;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class Il implements pD {
    /**
     * Branch selector for e(). It is final, so a given instance takes the same branch on every
     * call. Values 0 to 25 have their own case, and any other value, negative ones included, falls
     * to the default.
     */
    public final int a;
    /**
     * Supplies the input of every branch, and each call to e() calls b.e() again. A kind whose
     * cast does not match what b returns fails with ClassCastException.
     */
    public final oD b;

    /**
     * Arguments come owner first and kind second, the reverse of the field order.
     */
    public Il(oD owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    /**
     * Used by kind 4: casts the owner's value to Context and returns that context's
     * ApplicationInfo after passing it to Mt.A.
     */
    public ApplicationInfo a() {
        ApplicationInfo applicationInfo = ((Context) b.e()).getApplicationInfo();
        Mt.A(applicationInfo);
        return applicationInfo;
    }

    @Override
    public final Object e() {
        oD owner = this.b;
        switch (this.a) {
            case 0: {
                Jl source = (Jl) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                Set set = gj.f(source, executor);
                Mt.A(set);
                return set;
            }
            // Kinds 1, 2 and 3 build the same jj from a bm and Td.a, so they differ only in the
            // number that selected them. Kinds 6 and 7 repeat this with an an.
            case 1: {
                bm source = (bm) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new jj(source, executor);
            }
            case 2: {
                bm source = (bm) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new jj(source, executor);
            }
            case 3: {
                bm source = (bm) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new jj(source, executor);
            }
            case 4:
                return a();
            case 5: {
                Context context = (Context) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new ym(context, executor, 0);
            }
            case 6: {
                an source = (an) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new jj(source, executor);
            }
            case 7: {
                an source = (an) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new jj(source, executor);
            }
            case 8:
                return new Go((ol) owner.e());
            case 9:
                return new Ro((Bl) owner.e());
            // Kinds 10 and 16 both build a gp with the executor first, then a fixed number (1
            // here, 4 there), then the owner's value.
            case 10: {
                Sd executor = Td.a;
                Mt.A(executor);
                Od source = (Od) owner.e();
                return new gp(executor, 1, source);
            }
            case 11:
                return new Rq((X1.a_2) owner.e());
            case 12: {
                Sd executor = Td.a;
                Mt.A(executor);
                Ep ep = new Ep(executor, 0);
                ScheduledExecutorService service = (ScheduledExecutorService) owner.e();
                // Gate flag: when K7.P3 holds true, the result is an Hv around an Lp. When it is
                // false, the shared zv.C is returned and no timeout is read. The stored value is
                // unboxed to boolean, so a null entry would throw NullPointerException.
                G7 enabledFlag = K7.P3;
                AdsFlags settings = AdsFlags.instance;
                gv result;
                if ((Boolean) settings.flagStore.get(enabledFlag)) {
                    G7 timeoutFlag = K7.Q3;
                    // The flag holds an Integer that is widened to long before it reaches Lp; a
                    // stored 500, for example, is passed as 500L.
                    long timeout = ((Integer) settings.flagStore.get(timeoutFlag)).intValue();
                    result = new Hv(new Lp(ep, timeout, service));
                } else {
                    result = zv.C;
                }
                Mt.A(result);
                return result;
            }
            // Kinds 13 and 14 follow kind 12 without its gate. They differ only in the Ep number
            // (2 or 3) and the timeout flag (K7.zb or K7.xb).
            case 13: {
                Sd executor = Td.a;
                Mt.A(executor);
                Ep ep = new Ep(executor, 2);
                ScheduledExecutorService service = (ScheduledExecutorService) owner.e();
                G7 timeoutFlag = K7.zb;
                long timeout = ((Integer) AdsFlags.instance.flagStore.get(timeoutFlag)).intValue();
                return new Lp(ep, timeout, service);
            }
            case 14: {
                Sd executor = Td.a;
                Mt.A(executor);
                Ep ep = new Ep(executor, 3);
                ScheduledExecutorService service = (ScheduledExecutorService) owner.e();
                G7 timeoutFlag = K7.xb;
                long timeout = ((Integer) AdsFlags.instance.flagStore.get(timeoutFlag)).intValue();
                return new Lp(ep, timeout, service);
            }
            case 15: {
                Context context = (Context) owner.e();
                Sd executor = Td.a;
                Mt.A(executor);
                return new Ep(executor, 1);
            }
            case 16: {
                Sd executor = Td.a;
                Mt.A(executor);
                jm source = (jm) owner.e();
                return new gp(executor, 4, source);
            }
            case 17:
                return new Zo((Rq) owner.e(), 4);
            case 18:
                return new kq((or) owner.e());
            case 19:
                return new Kq((or) owner.e());
            case 20:
                return new dr((V4) owner.e());
            case 21:
                // Unlike the other kinds that take an executor, this one passes Td.f instead of
                // Td.a.
                return new jj((nr) owner.e(), Td.f);
            case 22: {
                // Builds a pool with one core thread from the owner's ThreadFactory. The
                // unconfigurable wrapper hides the pool's setters, so holders of the returned
                // object cannot resize it or change its policies.
                ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, (ThreadFactory) owner.e()));
                Mt.A(service);
                return service;
            }
            case 23:
                return new Ur((Vr) owner.e());
            case 24:
                return new Ur((Vr) owner.e());
            case 25:
                return new qs((ss) owner.e());
            // Catches every kind not matched above, such as 26 or -1, and builds an ss from a vs.
            default:
                return new ss((vs) owner.e());
        }
    }
}
