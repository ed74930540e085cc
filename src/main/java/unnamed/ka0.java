package unnamed;

/**
 * The toolbar's menu host, told before the toolbar's listener is asked about an item.
 */
public class ka0 {
    public void b() {
    }
}
