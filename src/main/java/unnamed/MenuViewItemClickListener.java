/*
 * An interface with no methods, used to mark menu view item click listeners.
 */
package unnamed;

public interface MenuViewItemClickListener {
}
