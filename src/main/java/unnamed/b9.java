package unnamed;

/**
 * The popup's follow-up on an item: closes the next menu, then opens the item's submenu.
 */
public class b9 implements Runnable {
    public final PlatformAdapter adapter;
    public final c9 next;
    public final qv item;
    public final iv menu;

    public b9(PlatformAdapter adapter, c9 next, qv item, iv menu) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
        if (item.submenu != null) {
            menu.callback.t(item.submenu);
        }
    }
}
