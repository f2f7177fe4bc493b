package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play services' base binder proxy: writes the interface token, transacts with the
 * given code and reads the reply's exception header. The proxies built on it declare no
 * RemoteException, so a binder failure leaves O/P1/M2 as that RemoteException, undeclared, for the
 * callers that catch it.
 */
public class H5 implements IInterface {
    public final IBinder a;
    public final String b;
    public final int c;

    public H5(IBinder binder, String descriptor, int code) {
        this.a = binder;
        this.b = descriptor;
        this.c = code;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    public final Parcel O() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.b);
        return data;
    }

    public final Parcel P1(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            throw H5.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    public final void M2(Parcel data, int code) {
        P1(data, code).recycle();
    }

    /** One-way call with the code given at construction. */
    public final void P2(Parcel data) throws RemoteException {
        try {
            this.a.transact(this.c, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
