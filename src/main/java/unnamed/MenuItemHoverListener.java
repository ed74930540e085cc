/*
 * Told when the pointer enters or leaves a menu item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemHoverListener {
    void onItemHoverExit(MenuBuilder menu, MenuItem item);

    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);
}
