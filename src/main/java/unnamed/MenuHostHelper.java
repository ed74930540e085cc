/*
 * A menu host whose selection hook takes no arguments and returns nothing.
 */
package unnamed;

/**
 * The toolbar's menu host, told before the toolbar's listener is asked about an item.
 */
public class MenuHostHelper {
    public void onMenuItemSelected() {
    }
}
