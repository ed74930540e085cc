package unnamed;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;

/**
 * The render's timeout: fails it unless it has finished.
 */
public class vq implements Runnable {
    public final y10 finished;
    public final ViewGroup viewGroup;
    public final WebView webView;
    public final ar callback;
    public final File file;

    public vq(y10 finished, ViewGroup viewGroup, WebView webView, ar callback, File file) {
        this.finished = finished;
        this.viewGroup = viewGroup;
        this.webView = webView;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, "PDF rendering timed out");
    }
}
