/*
 * Binder proxy for a list callback: onResult writes the list with writeTypedList into the Parcel
 * returned by O, then passes that Parcel to P2.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.H5;

import java.util.List;

public final class TypedListProxy extends H5 implements ListCallback {

    public TypedListProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void onResult(List list) throws RemoteException {
        Parcel data = O();
        data.writeTypedList(list);
        P2(data);
    }
}
