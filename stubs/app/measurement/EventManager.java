package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the measurement app-identity component and its event conversions. */
public final class EventManager {
    public String appId;
    public String appInstanceId;

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public static HashMap buildParamsMap(Bundle bundle, boolean includeLists) {
        HashMap params = new HashMap();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        return params;
    }

    /** An event the app logs (origin "app") from an edited or created one. */
    public static EventParcel toEventParcel(c_2 event) {
        Bundle bundle = new Bundle();
        for (Object entry : event.c.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return new EventParcel(event.a, new EventParams(bundle), "app", event.b);
    }
}
