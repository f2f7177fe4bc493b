package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK internal: a pooled ad entry (stored at d) and, through a.e().f, where its pool reports go. */
public final class ur {
    public long d;
    public final ur a = this;
    public final ur f = this;
    public i7 report;

    public ur e() {
        return this;
    }

    public void P(i7 poolReport) {
        this.report = poolReport;
    }
}
