package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The localization plugin: the context whose strings it looks up.
 */
public class fu {
    public final Context b;

    public fu(Context context) {
        b = context;
    }

    /**
     * The locale of a tag such as "fr", "en-US" or "en_US".
     */
    public static Locale a(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
