package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.cm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Mobile Ads settings service client: initialize() reports completion to the registered listener. */
public final class SettingsClient {
    public final ArrayList adapterStatuses = new ArrayList();
    public cm initListener;

    public final List getAdapterStatuses() throws RemoteException {
        return this.adapterStatuses;
    }

    public final void registerInitListener(cm listener) throws RemoteException {
        this.initListener = listener;
    }

    public final void registerAdapterCreator(Oa creator) {
    }

    public final void initialize() {
        if (this.initListener != null) {
            this.initListener.run();
        }
    }
}
