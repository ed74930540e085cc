/*
 * Waits for the WebView holding the invoice HTML to finish loading, then passes all of the
 * render's state to PlatformAdapter.renderToPdf. It shares its OnceFlag, file, view group and
 * WebView with PdfRenderTimeout, so both paths act on the same render.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

/**
 * Renders the invoice to PDF once its page has loaded.
 */
public class PdfRenderClient extends WebViewClient {
    /**
     * Density, height and width pass through unchanged, since this class does no arithmetic on
     * them.
     */
    public final float density;
    public final int height;
    public final int width;
    public final InvoiceCallback callback;
    public final PlatformAdapter adapter;
    public final OnceFlag finished;
    public final ViewGroup viewGroup;
    public final WebView webView;
    public final File file;

    public PdfRenderClient(float density, int height, int width, InvoiceCallback callback, PlatformAdapter adapter, OnceFlag finished, ViewGroup viewGroup,
            WebView webView, File file) {
        this.density = density;
        this.height = height;
        this.width = width;
        this.callback = callback;
        this.adapter = adapter;
        this.finished = finished;
        this.viewGroup = viewGroup;
        this.webView = webView;
        this.file = file;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // onPageFinished can fire more than once for one WebView, for example after a redirect,
        // and each call reaches renderToPdf with the same flag.
        PlatformAdapter.renderToPdf(finished, webView, density, height, width, file, viewGroup, callback);
    }
}
