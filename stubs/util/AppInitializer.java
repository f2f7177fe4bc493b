package util;

import android.content.Context;

/** Stand-in for the Firebase app start-up (FirebaseApp.initializeApp); the stand-ins need no set-up. */
public final class AppInitializer {
    public static void initialize(Context context) {
    }
}
