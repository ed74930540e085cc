package unnamed;

import java.io.File;

/**
 * A target that could not be created.
 */
public class ia extends nj {
    public ia(File file, File other, String reason) {
        super(file, other, reason);
    }
}
