/*
 * Holds the submenu that the item opens, or null for a plain item.
 */
package unnamed;

/**
 * A menu item, with its submenu or null.
 */
public class MenuItemImpl {
    public SubMenuBuilder submenu;
}
