package unnamed;

import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/**
 * The app's peer of a WebView renderer process.
 */
public class of0 {
    public static final WeakHashMap c = new WeakHashMap();
    public final WebViewRendererBoundaryInterface renderer;

    public of0(WebViewRendererBoundaryInterface renderer) {
        this.renderer = renderer;
    }
}
