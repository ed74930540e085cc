package unnamed;

import java.util.function.Function;

/**
 * kind 0: a page index i as a reference to its page object, "3i+3 0 R".
 */
public class wq implements Function<Integer, String> {
    public final int kind;

    public wq(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Integer index) {
        return (3 * index + 3) + " 0 R";
    }
}
