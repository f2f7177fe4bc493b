package adsutil;

/** Stand-in for a Mobile Ads SDK merged runnable; its bodies are not rebuilt. */
public final class AdsRunnable implements Runnable {
    public AdsRunnable(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
