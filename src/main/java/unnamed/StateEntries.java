/*
 * Holds the shared initial StateEntry, of rank 0.
 */
package unnamed;

public class StateEntries {
    public static final StateEntry INITIAL = new StateEntry(0);
}
