/*
 * Declares r, which takes an int and a float.
 */
package unnamed;

public interface ol {
    void r(int value, float fraction);
}
