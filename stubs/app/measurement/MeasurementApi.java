package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for the measurement SDK's API interface. */
public interface MeasurementApi {
    void postBundle(Bundle bundle);

    void postKeyedBundle(String first, String second, Bundle bundle);

    long readLong();

    List readList(String origin, String name);

    Map readMap(String origin, String name, boolean includeInternal);

    int readInt(String origin);

    void postFlaggedBundle(String first, String second, Bundle bundle);

    void postString(String value);

    void postStringAlternate(String value);

    String awaitPrimaryString();

    String awaitSecondaryString();

    String awaitTertiaryString();

    String awaitQuickString();
}
