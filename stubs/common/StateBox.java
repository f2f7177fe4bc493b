package common;

import com.google.android.gms.internal.ads.yy;

import java.util.ArrayList;

/** Stand-in for small holders merged by R8; kind 8 is Tink KeysetHandle.Builder (entries, annotations, built). */
public final class StateBox {
    public Object first;
    public Object second;
    public boolean flag;

    public StateBox(int kind) {
        if (kind == 8) {
            first = new ArrayList();
            second = yy.b;
        } else {
            second = new Object();
        }
    }
}
