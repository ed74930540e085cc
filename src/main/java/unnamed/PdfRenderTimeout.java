/*
 * A Runnable for when the render's time runs out: it asks PlatformAdapter.finishPdfRender to end
 * the render with a timed-out message, passing the same flag, views, callback and file that the
 * page client holds.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;

/**
 * The render's timeout: fails it unless it has finished.
 */
public class PdfRenderTimeout implements Runnable {
    public final OnceFlag finished;
    public final ViewGroup viewGroup;
    public final WebView webView;
    public final InvoiceCallback callback;
    public final File file;

    public PdfRenderTimeout(OnceFlag finished, ViewGroup viewGroup, WebView webView, InvoiceCallback callback, File file) {
        this.finished = finished;
        this.viewGroup = viewGroup;
        this.webView = webView;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        // Checks no state itself, so this call is made whether or not the page has already loaded.
        PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, "PDF rendering timed out");
    }
}
