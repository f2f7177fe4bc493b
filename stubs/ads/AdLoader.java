package ads;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for the Mobile Ads AdLoader: its context and the loader service it asks. */
public final class AdLoader {
    public final Context context;
    public final Service adLoaderService;

    public interface Service {
        void loadAd(Object request) throws RemoteException;
    }

    public AdLoader(Context context, Service adLoaderService) {
        this.context = context;
        this.adLoaderService = adLoaderService;
    }
}
