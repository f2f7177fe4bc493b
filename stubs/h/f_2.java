package h;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Stand-in for AppCompat's AlertController: its three buttons, their messages, its dialog and handler. */
public class f_2 {
    public Object b;
    public View i;
    public Message k;
    public View l;
    public Message n;
    public View o;
    public Message q;
    public Handler F;
}
