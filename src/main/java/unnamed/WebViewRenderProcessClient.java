/*
 * Told, together with the WebView and its renderer peer, when a renderer process stops responding
 * or responds again.
 */
package unnamed;

import android.webkit.WebView;

/**
 * The app's renderer client, handed in by the caller.
 */
public abstract class WebViewRenderProcessClient {
    public abstract void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer);

    public abstract void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer);
}
