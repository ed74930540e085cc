/*
 * Maps a page index to a PDF indirect reference: index 0 gives "3 0 R" and index 2 gives "9 0 R".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * kind 0: a page index i as a reference to its page object, "3i+3 0 R".
 */
public class PageReference implements Function1<Integer, CharSequence> {
    public final int kind;

    public PageReference(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Integer index) {
        return (3 * index + 3) + " 0 R";
    }
}
