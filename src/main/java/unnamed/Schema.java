/*
 * Writes a message through a writer object, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * A message's schema, handed in by the caller.
 */
public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;
}
