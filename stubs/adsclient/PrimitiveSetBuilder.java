package adsclient;

import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.sA;

import java.util.HashMap;

/** Stand-in for Tink PrimitiveSet.Builder: entries by key id, the primary entry, annotations. */
public final class PrimitiveSetBuilder {
    public Object entries = new HashMap();
    public final Object primitiveClass;
    public Object annotations;
    public Object primary;

    public PrimitiveSetBuilder(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public void add(Object primitive, sA key, boolean isPrimary) {
        Ry entry = new Ry(primitive, key);
        ((HashMap) entries).put(Integer.valueOf(key.z()), entry);
        // A second primary replaces the first here; Tink throws IllegalStateException.
        if (isPrimary) {
            primary = entry;
        }
    }
}
