package unnamed;

import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/**
 * The app's peer of a WebView renderer process.
 */
public class WebViewRenderProcess {
    public static final WeakHashMap PEERS = new WeakHashMap();
    public final WebViewRendererBoundaryInterface renderer;

    public WebViewRenderProcess(WebViewRendererBoundaryInterface renderer) {
        this.renderer = renderer;
    }
}
