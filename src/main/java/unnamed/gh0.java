package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class gh0 {
    /**
     * Copies all bytes of input to output.
     */
    public static long g(InputStream input, OutputStream output) throws IOException {
        return input.transferTo(output);
    }
}
