/*
 * Tests PlatformAdapter as a WebView file loader bound to one directory and as a renderer client.
 * The loader is checked on what it serves, which paths it refuses and which directories it will
 * not be bound to. The client is checked on passing renderer events to the app's
 * WebViewRenderProcessClient.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loaderServesFilesUnderItsDirectory() throws Exception {
        File directory = new File(context.getCacheDir(), "www");
        directory.mkdirs();
        Files.write(new File(directory, "page.html").toPath(), "<p>Hi</p>".getBytes());
        // The .svgz file holds gzip-compressed SVG, and the loader is expected to serve it
        // unpacked.
        try (GZIPOutputStream zipped = new GZIPOutputStream(new FileOutputStream(new File(directory, "icon.svgz")))) {
            zipped.write("<svg/>".getBytes());
        }
        // A real file just outside the directory, so the refusal of "../outside.txt" comes from
        // the path and not from a missing file.
        Files.write(new File(context.getCacheDir(), "outside.txt").toPath(), "secret".getBytes());
        PlatformAdapter loader = new PlatformAdapter(context, directory);
        WebResourceResponse page = loader.handle("page.html");
        assertEquals("text/html", page.getMimeType());
        assertArrayEquals("<p>Hi</p>".getBytes(), page.getData().readAllBytes());
        assertArrayEquals("<svg/>".getBytes(), loader.handle("icon.svgz").getData().readAllBytes());
        for (String refused : List.of("../outside.txt", "missing.html")) {
            WebResourceResponse response = loader.handle(refused);
            // A refused or missing path still yields a response, only with a null mime type and
            // null data.
            assertNull(response.getMimeType());
            assertNull(response.getData());
        }
    }

    @Test
    public void loaderRefusesRootsReservedAndOutsideDirectories() {
        File data = context.getDataDir();
        List<File> refused = new ArrayList<>(List.of(context.getCacheDir(), data, new File("/tmp/elsewhere")));
        for (String reserved : PlatformAdapter.EXCLUDED_SUBDIRS) {
            // Each reserved name gets "inner" appended directly, and the resulting path under the
            // data directory must still be refused.
            refused.add(new File(data, reserved + "inner"));
        }
        for (File directory : refused) {
            // The directory's path is the failure message, so a failing case names itself.
            assertThrows(directory.getPath(), IllegalArgumentException.class, () -> new PlatformAdapter(context, directory));
        }
    }

    @Test
    public void rendererClientReachesTheAppsClient() {
        WebView webView = new WebView(context);
        List<Object> seen = new ArrayList<>();
        PlatformAdapter client = new PlatformAdapter(6, new WebViewRenderProcessClient() {
            @Override
            public void onRenderProcessResponsive(WebView view, WebViewRenderProcess renderer) {
                seen.add("responsive");
                seen.add(view);
                seen.add(renderer);
            }

            @Override
            public void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer) {
                seen.add("unresponsive");
            }
        });
        // The host's renderer makes its peer with the factory it is given.
        InvocationHandler renderer = (proxy, method, arguments) -> ((Callable) arguments[0]).call();
        client.onRendererResponsive(webView, renderer);
        client.onRendererUnresponsive(webView, renderer);
        // The unresponsive event records only its marker; seen.get(2) is the process built for the
        // responsive event.
        assertEquals(List.of("responsive", webView, seen.get(2), "unresponsive"), seen);
        // That process wraps the host's handler in a java.lang.reflect.Proxy, so
        // getInvocationHandler gives back the same handler.
        assertSame(renderer, Proxy.getInvocationHandler(((WebViewRenderProcess) seen.get(2)).renderer));
        assertArrayEquals(new String[]{"WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE"}, client.getSupportedFeatures());
    }
}
