/*
 * A holder whose value changes by compare-and-set through one static field updater, so no instance
 * needs an AtomicReference of its own.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AtomicState {
    /**
     * newUpdater needs value to be a volatile Object field with exactly this name, or the class
     * fails to initialize.
     */
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");
    public volatile Object value;

    public AtomicState(Object initial) {
        value = initial;
    }

    /**
     * Compares by identity (==), not by equals.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return UPDATER.compareAndSet(this, expect, update);
    }
}
