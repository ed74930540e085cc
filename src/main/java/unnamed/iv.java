package unnamed;

/**
 * A menu.
 */
public class iv {
    public cw callback;

    /**
     * The root menu: this one.
     */
    public iv k() {
        return this;
    }

    /**
     * Closes the menu, telling its callback.
     */
    public void c(boolean allMenus) {
        if (callback != null) {
            callback.a(this, allMenus);
        }
    }
}
