/*
 * A step of a cascading popup run as a Runnable: it closes the menu after the current one, if
 * there is one, then asks the menu's callback to open the chosen item's submenu. The order
 * matters, because the following menu is closed before the submenu that replaces it is opened.
 */
package unnamed;

/**
 * The popup's follow-up on an item: closes the next menu, then opens the item's submenu.
 */
public class MenuFollowUp implements Runnable {
    public final PlatformAdapter adapter;
    public final CascadingMenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public MenuFollowUp(PlatformAdapter adapter, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            // Passes false on to onCloseMenu, so only that one menu is reported closed.
            next.menu.close(false);
        }
        if (item.submenu != null) {
            // menu.callback must be set whenever the item has a submenu, or this throws
            // NullPointerException.
            menu.callback.onOpenSubMenu(item.submenu);
        }
    }
}
