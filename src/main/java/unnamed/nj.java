package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A failed file operation: its message names the file, the other file when there is one, and the
 * reason.
 */
public class nj extends IOException {
    public nj(File file, File other, String reason) {
        super(file + (other == null ? "" : " -> " + other) + (reason == null ? "" : ": " + reason));
    }
}
