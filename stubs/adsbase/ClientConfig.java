package adsbase;

/** Stand-in for a Mobile Ads SDK client setting. */
public final class ClientConfig {
    public final Object value;

    public ClientConfig(Object value) {
        this.value = value;
    }
}
