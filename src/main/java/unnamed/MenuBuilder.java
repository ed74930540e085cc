/*
 * A menu that reports its closing to its callback and serves as its own root.
 */
package unnamed;

/**
 * A menu.
 */
public class MenuBuilder {
    public MenuPresenterCallback callback;

    /**
     * The root menu: this one.
     */
    public MenuBuilder getRootMenu() {
        return this;
    }

    /**
     * Closes the menu, telling its callback.
     */
    public void close(boolean allMenus) {
        // With no callback set, close does nothing.
        if (callback != null) {
            callback.onCloseMenu(this, allMenus);
        }
    }
}
