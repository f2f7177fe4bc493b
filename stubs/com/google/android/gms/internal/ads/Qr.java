package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: an event being built (message, success). */
public final class Qr {
    public String message;
    public boolean success;

    public void u(String text) {
        message = text;
    }

    public void n(boolean ok) {
        success = ok;
    }

    public Object m() {
        return this;
    }
}
