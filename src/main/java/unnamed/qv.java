package unnamed;

/**
 * A menu item, with its submenu or null.
 */
public class qv {
    public l80 submenu;
}
