package app.measurement;

/** Stand-in for the DMA consent settings, stored as "source;values"; nothing stored counts as source 100. */
public final class DmaConsentSettings {
    public final int source;
    public final String serialized;

    public DmaConsentSettings(int source, String serialized) {
        this.source = source;
        this.serialized = serialized;
    }

    public static DmaConsentSettings fromString(String serialized) {
        return serialized == null ? new DmaConsentSettings(100, null) : new DmaConsentSettings(Integer.parseInt(serialized.split(";")[0]), serialized);
    }
}
