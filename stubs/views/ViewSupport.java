package views;

import java.util.WeakHashMap;

/** Stand-in for androidx ViewCompat's private animator map, read only to load the class. */
public final class ViewSupport {
    public static WeakHashMap animators = new WeakHashMap();
}
