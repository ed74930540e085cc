/*
 * Returns the WebResourceResponse served for a requested path.
 */
package unnamed;

import android.webkit.WebResourceResponse;

public interface PathHandler {
    WebResourceResponse handle(String path);
}
