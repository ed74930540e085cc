/*
 * A builder of ContentInfoCompat: set the link URI, flags and extras, then build.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface BuilderCompat {
    ContentInfoCompat build();

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
