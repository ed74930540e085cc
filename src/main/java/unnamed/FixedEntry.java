/*
 * A StateEntry subtype that adds only its type to the rank it is given.
 */
package unnamed;

public class FixedEntry extends StateEntry {
    public FixedEntry(int rank) {
        super(rank);
    }
}
