/*
 * Logs a warning message under the PlatformAdapter tag.
 */
package unnamed;

import android.util.Log;

public class Warnings {
    public static void log(String message) {
        Log.w("PlatformAdapter", message);
    }
}
