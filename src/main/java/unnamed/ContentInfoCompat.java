/*
 * Wraps one CompatContentInfo, through which the payload's clip, flags and source are read.
 */
package unnamed;

/**
 * ContentInfoCompat over its implementation.
 */
public class ContentInfoCompat {
    public final CompatContentInfo compat;

    public ContentInfoCompat(CompatContentInfo compat) {
        this.compat = compat;
    }
}
