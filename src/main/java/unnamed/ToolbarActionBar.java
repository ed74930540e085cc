/*
 * Holds the window callback that the toolbar's actions report to.
 */
package unnamed;

import android.view.Window;

public class ToolbarActionBar {
    public Window.Callback windowCallback;
}
