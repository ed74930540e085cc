/*
 * An interface with no methods, implemented by message info factories.
 */
package unnamed;

public interface MessageInfoFactory {
}
