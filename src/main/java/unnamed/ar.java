package unnamed;

import java.io.File;

/**
 * Answers the invoice call once the PDF is written: copies it to Downloads and answers where it
 * went, or PDF_FAILED when the copy fails.
 */
public class ar {
    public final ReplyResult a;
    public final PlatformAdapter b;
    public final File c;

    public ar(ReplyResult a, PlatformAdapter b, File c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void success(Object path) {
        try {
            a.success(PlatformAdapter.saveToDownloads(b, c));
        } catch (Exception e) {
            a.error("PDF_FAILED", e.getMessage(), null);
        }
    }
}
