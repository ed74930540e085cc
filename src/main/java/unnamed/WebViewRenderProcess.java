/*
 * Wraps one renderer boundary interface; RendererPeerFactory makes a new one on each call.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/**
 * The app's peer of a WebView renderer process.
 */
public class WebViewRenderProcess {
    public final WebViewRendererBoundaryInterface renderer;

    public WebViewRenderProcess(WebViewRendererBoundaryInterface renderer) {
        this.renderer = renderer;
    }
}
