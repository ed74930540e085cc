package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * kind picks the role: 0 the accessibility channel, the bridge's handler in g once one attaches;
 * 1 the values of an InputContentInfoCompat below API 25.
 */
public class s6 {
    public final int kind;
    public Object g;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public s6(z7 messenger) {
        kind = 0;
        messenger.e("flutter/accessibility",
                (message, reply) -> new PlatformAdapter(5, this).i(u70.e.decodeMessage(message), new i5(reply, 1)));
    }

    public s6(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 1;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
