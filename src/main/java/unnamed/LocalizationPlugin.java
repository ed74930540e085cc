/*
 * Holds the Context whose resources give the localized strings, and parses locale tags.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The localization plugin: the context whose strings it looks up.
 */
public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /**
     * The locale of a tag such as "fr", "en-US" or "en_US".
     */
    public static Locale localeFromTag(String tag) {
        // forLanguageTag reads only the hyphen form, so en_US is turned into en-US, giving
        // language en and country US.
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
