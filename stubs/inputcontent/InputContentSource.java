package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for InputContentInfoCompat's content source. */
public interface InputContentSource {
    Uri getUri();

    Uri getSecondaryUri();

    Object getNullValue();

    ClipDescription getDescription();

    void onReleased();
}
