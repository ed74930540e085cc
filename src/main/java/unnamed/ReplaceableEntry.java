/*
 * A StateEntry subtype that adds only its type to the rank it is given.
 */
package unnamed;

public class ReplaceableEntry extends StateEntry {
    public ReplaceableEntry(int rank) {
        super(rank);
    }
}
