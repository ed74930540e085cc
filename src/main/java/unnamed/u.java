package unnamed;

import android.util.Log;

public class u {
    public static void k(String message) {
        Log.w("PlatformAdapter", message);
    }
}
