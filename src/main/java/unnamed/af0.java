package unnamed;

import android.webkit.WebResourceResponse;

public interface af0 {
    WebResourceResponse handle(String path);
}
