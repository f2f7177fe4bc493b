package adsutil;

/** Stand-in for a Mobile Ads SDK merged runnable; its bodies are not rebuilt. */
public final class AdsRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public AdsRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
