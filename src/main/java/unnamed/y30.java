package unnamed;

import java.io.IOException;

/**
 * A message's schema, handed in by the caller.
 */
public interface y30 {
    void f(Object message, Object writer) throws IOException;
}
