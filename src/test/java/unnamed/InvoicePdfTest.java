/*
 * Tests the invoice_pdf channel of a running MainActivity. HTML sent from the Dart side is
 * rendered in a WebView that the activity adds, written as a PDF to the cache and copied to
 * Downloads, with one reply. The tests finish the page load themselves through the WebView's
 * client and move the main looper's clock to reach the timeout. The last two tests call the static
 * PDF builder and the row packer directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.personal.dairy.dairy_farmer.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoicePdfTest {
    /**
     * setup() takes the activity through create, start and resume, and each test gets its own
     * activity and engine because JUnit builds a new object per test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private List<String> createPdf(String html, String fileName) throws Exception {
        return Dart.send(activity.engine, "invoice_pdf", new JSONObject().put("method", "createPdfFromHtml")
                .put("args", new JSONObject().put("html", html).put("fileName", fileName)).toString());
    }

    /**
     * The host's part: the WebView that the render added has loaded its page.
     */
    private static void finishLoading(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
    }

    private WebView renderView() {
        // The render is expected to add its WebView as the first child of the window's decor view.
        return (WebView) ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
    }

    @Test
    public void invoiceIsWrittenAndCopiedToDownloads() throws Exception {
        List<String> replies = createPdf("<h1>Invoice 1</h1>", "invoice-1.pdf");
        finishLoading(renderView());
        System.out.println("answer: " + replies);
        assertEquals("Download/invoice-1.pdf", new JSONArray(replies.get(0)).get(0));
        byte[] pdf = Files.readAllBytes(new File(activity.getCacheDir(), "invoice-1.pdf").toPath());
        // ISO-8859-1 maps each byte to one char, so positions in the string equal byte offsets.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4\n") && text.endsWith("%%EOF\n") && text.contains("/Count 1 "));
        byte[] downloaded = activity.getContentResolver()
                .openInputStream(Uri.parse("content://media/external/downloads/1")).readAllBytes();
        assertArrayEquals(pdf, downloaded);
    }

    @Test
    public void badNameOrTooLongHtmlIsRefusedAtOnce() throws Exception {
        String refused = "[\"PDF_FAILED\",\"Invalid invoice document\",null]";
        // Both refusals are already in the list when createPdf returns: a name that climbs out
        // with "..", and HTML one character over a million.
        assertEquals(List.of(refused), createPdf("<p/>", "../x.pdf"));
        assertEquals(List.of(refused), createPdf("x".repeat(1000001), "x.pdf"));
    }

    @Test
    public void timeoutAnswersOnceAndLaterLoadDoesNothing() throws Exception {
        List<String> replies = createPdf("<p/>", "late.pdf");
        WebView webView = renderView();
        // Thirty seconds of looper time must pass the render's timeout. A load that finishes
        // afterwards must neither add a second reply nor write the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        finishLoading(webView);
        assertEquals(1, replies.size());
        assertEquals("PDF_FAILED", new JSONArray(replies.get(0)).get(0));
        assertFalse(new File(activity.getCacheDir(), "late.pdf").exists());
    }

    @Test
    public void pdfObjectsAreNumberedAndIndexed() throws Exception {
        ArrayList<byte[]> pages = new ArrayList<>(List.of(new byte[]{1}, new byte[]{2}));
        String text = new String(PlatformAdapter.buildPdf(4, 2, pages), StandardCharsets.ISO_8859_1);
        // Each page takes three objects in turn (page, contents, image): the first page is 3, the
        // second is 6 with contents 7 and image 8, and the table has 9 entries counting entry 0.
        assertTrue(text.contains("/Kids [3 0 R 6 0 R] /Count 2 "));
        assertTrue(text.contains("/Contents 7 0 R /Resources << /XObject << /Im0 8 0 R"));
        int xref = text.indexOf("xref\n0 9\n0000000000 65535 f \n");
        for (int object = 1; object <= 8; object++) {
            // Each xref entry is 20 bytes and starts with a 10-digit offset. After the 9 chars of
            // "xref\n0 9\n" and the 20 of entry 0, object 1's offset lies from xref+29 to xref+39.
            int offset = Integer.parseInt(text.substring(xref + 9 + 20 * object, xref + 19 + 20 * object));
            assertTrue(text.startsWith(object + " 0 obj\n", offset));
        }
        assertTrue(text.endsWith("/Size 9 /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n"));
    }

    @Test
    public void rowsPackTwoGrayPixelsPerByte() throws Exception {
        // White, red and white in a row of odd width: 15, 4 and 15, the last low nibble empty.
        byte[] packed = PlatformAdapter.compressRows(3, 1, new int[]{-1, 0xFFFF0000, -1});
        Inflater inflater = new Inflater();
        inflater.setInput(packed);
        byte[] rows = new byte[3];
        // Three pixels pack into two bytes, the width rounded up to a whole pair, so the third
        // byte of the buffer stays 0.
        assertEquals(2, inflater.inflate(rows));
        assertArrayEquals(new byte[]{(byte) 0xF4, (byte) 0xF0, 0}, rows);
    }
}
