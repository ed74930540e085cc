/*
 * Declares c and o, each of which takes an int.
 */
package unnamed;

public interface v7 {
    void c(int value);

    void o(int value);
}
