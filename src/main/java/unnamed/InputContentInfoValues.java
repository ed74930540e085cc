/*
 * Holds the three values of a committed input content: its content URI, its description and a link
 * URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * The values of an InputContentInfoCompat below API 25.
 */
public class InputContentInfoValues {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * Stores the three references as given, checking none of them.
     */
    public InputContentInfoValues(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
