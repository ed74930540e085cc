package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class y70 {
    public static final AtomicReferenceFieldUpdater<y70, Object> i =
            AtomicReferenceFieldUpdater.newUpdater(y70.class, Object.class, "value");
    public volatile Object value;

    public y70(Object initial) {
        value = initial;
    }

    public boolean a(Object expect, Object update) {
        return i.compareAndSet(this, expect, update);
    }
}
