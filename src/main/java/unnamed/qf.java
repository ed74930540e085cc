package unnamed;

import android.webkit.WebView;

/**
 * The app's renderer client, handed in by the caller.
 */
public abstract class qf {
    public abstract void onRenderProcessResponsive(WebView view, of0 renderer);

    public abstract void onRenderProcessUnresponsive(WebView view, of0 renderer);
}
