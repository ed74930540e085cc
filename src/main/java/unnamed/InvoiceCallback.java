/*
 * Links the end of a PDF render to the invoice_pdf call: it copies the file through the adapter
 * and answers the waiting ReplyResult.
 */
package unnamed;

import java.io.File;

/**
 * Answers the invoice call once the PDF is written: copies it to Downloads and answers where it
 * went, or PDF_FAILED when the copy fails.
 */
public class InvoiceCallback {
    public final ReplyResult result;
    public final PlatformAdapter adapter;
    public final File file;

    public InvoiceCallback(ReplyResult result, PlatformAdapter adapter, File file) {
        this.result = result;
        this.adapter = adapter;
        this.file = file;
    }

    /**
     * Answers with whatever saveToDownloads returns; any Exception from it becomes a single error
     * reply that carries the exception's message and null details.
     */
    public void success(Object path) {
        try {
            result.success(PlatformAdapter.saveToDownloads(adapter, file));
        } catch (Exception e) {
            result.error("PDF_FAILED", e.getMessage(), null);
        }
    }
}
