/*
 * Returns a non-null argument unchanged and throws NullPointerException carrying the given name
 * otherwise.
 */
package unnamed;

public class Preconditions {
    public static Object checkNotNull(Object object, String name) {
        if (object == null) {
            throw new NullPointerException(name);
        }
        return object;
    }
}
