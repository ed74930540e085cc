/*
 * An entry with a mutable int rank; the fixed, ranked and replaceable entries extend it.
 */
package unnamed;

public class StateEntry {
    public int rank;

    public StateEntry(int rank) {
        this.rank = rank;
    }
}
