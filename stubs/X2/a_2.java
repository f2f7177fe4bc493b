package X2;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Stand-in for the Firebase Analytics accessor of the Kotlin extensions: the one app-wide instance. */
public final class a_2 {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics a() {
        return instance;
    }
}
