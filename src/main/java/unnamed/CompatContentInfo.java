/*
 * Exposes a content payload's clip, flags and source, and the platform ContentInfo it wraps.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface CompatContentInfo {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
