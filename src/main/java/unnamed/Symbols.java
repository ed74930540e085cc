/*
 * Holds the shared EMPTY Symbol instance.
 */
package unnamed;

public class Symbols {
    public static final Symbol EMPTY = new Symbol();
}
