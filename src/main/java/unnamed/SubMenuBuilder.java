/*
 * A menu placed under a parent menu, whose root is found by walking up through the parents.
 */
package unnamed;

/**
 * A submenu: its parent menu and its item.
 */
public class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder parentMenu;
    public MenuItemImpl item;

    @Override
    public MenuBuilder getRootMenu() {
        // parentMenu must be set, or this throws NullPointerException; the walk ends at the first
        // plain MenuBuilder.
        return parentMenu.getRootMenu();
    }
}
