/*
 * Static helpers that give a canonical directory path ending in a slash and a MIME type guessed
 * from a file name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

public class AssetHelper {
    /**
     * The canonical path of file, ending in "/".
     */
    public static String getCanonicalDirPath(File file) throws IOException {
        // getCanonicalPath resolves "." and "..", and throws IOException when it cannot; for
        // example, /data/x becomes /data/x/.
        String path = file.getCanonicalPath();
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * The MIME type that the name implies, "text/plain" when it implies none.
     */
    public static String guessMimeType(String path) {
        // Goes by the name's extension only; for example, a.html gives text/html.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType == null ? "text/plain" : mimeType;
    }
}
