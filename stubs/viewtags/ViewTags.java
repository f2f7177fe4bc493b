package viewtags;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's private map of view animators, which its inlined postOnAnimation reads. */
public final class ViewTags {
    public static WeakHashMap tagMap;
}
