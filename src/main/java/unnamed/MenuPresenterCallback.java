/*
 * Told when a menu closes and asked to open a submenu, answering with a boolean.
 */
package unnamed;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenus);

    boolean onOpenSubMenu(MenuBuilder menu);
}
