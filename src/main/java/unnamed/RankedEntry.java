/*
 * A StateEntry subtype that adds only its type to the rank it is given.
 */
package unnamed;

public class RankedEntry extends StateEntry {
    public RankedEntry(int rank) {
        super(rank);
    }
}
