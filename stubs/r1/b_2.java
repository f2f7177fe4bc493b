package r1;

import adsapi.AdLoadError;

/** Stand-in for the Mobile Ads AdListener: b = failed to load, e = impression, f = loaded. */
public abstract class b_2 {
    public void b(AdLoadError error) {
    }

    public void e() {
    }

    public void f() {
    }
}
