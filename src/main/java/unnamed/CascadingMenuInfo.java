/*
 * Records one open menu of a cascading popup.
 */
package unnamed;

public class CascadingMenuInfo {
    public MenuBuilder menu;
}
