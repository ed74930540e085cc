package unnamed;

import java.util.function.Function;

public class la {
    /**
     * Joins the transform of each item with separator between them; a null prefix or postfix is
     * none. mask only marks which arguments were left at their default.
     */
    public static String L(Iterable items, String separator, String prefix, String postfix, Function transform, int mask) {
        StringBuilder joined = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                joined.append(separator);
            }
            joined.append(transform.apply(item));
        }
        return joined.append(postfix == null ? "" : postfix).toString();
    }
}
