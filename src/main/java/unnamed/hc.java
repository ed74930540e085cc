package unnamed;

/**
 * ContentInfoCompat over its implementation.
 */
public class hc {
    public final gc compat;

    public hc(gc compat) {
        this.compat = compat;
    }
}
