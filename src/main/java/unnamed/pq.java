package unnamed;

import java.util.Iterator;
import java.util.stream.IntStream;

/**
 * The ints from first to last, step apart.
 */
public class pq implements Iterable<Integer> {
    public static final pq h = new pq(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public pq(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return IntStream.iterate(first, value -> value <= last, value -> value + step).iterator();
    }
}
