/*
 * An interface with no methods, used to mark toolbar item click listeners.
 */
package unnamed;

public interface ToolbarMenuItemClickListener {
}
