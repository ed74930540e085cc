/*
 * Holds a cascading popup's open menus and a Handler that posts work to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The cascading popup: showingMenus holds the CascadingMenuInfo of each open menu, in order.
 */
public class CascadingMenuPopup {
    public Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList showingMenus = new ArrayList();
}
