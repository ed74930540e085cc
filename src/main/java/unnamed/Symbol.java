/*
 * An empty type whose instances carry no state, so they differ only by identity.
 */
package unnamed;

public class Symbol {
}
