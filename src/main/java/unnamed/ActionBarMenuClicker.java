/*
 * Holds the toolbar action bar that the click listener works over.
 */
package unnamed;

/**
 * The toolbar's listener over a window.
 */
public class ActionBarMenuClicker implements ToolbarMenuItemClickListener {
    public ToolbarActionBar actionBar;
}
