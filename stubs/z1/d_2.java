package z1;

import android.app.Activity;

/** Stand-in for a library screen controller: its result P and its activity u. */
public class d_2 {
    public int P;
    public Activity u;
}
