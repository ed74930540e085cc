/*
 * Serves as a multi-role adapter: each constructor sets kind and stores a delegate, and each
 * interface method casts delegate to the one type its role needs, so only methods that match the
 * constructor used may be called. Roles include serving files from an app-internal directory to a
 * WebView, answering Flutter accessibility and localization channel calls, forwarding menu and
 * renderer callbacks, wrapping ContentInfo and its builder, and holding a lock-free state slot.
 * For PDFs, createPdfFromHtml loads HTML into an off-screen WebView and creates the OnceFlag that
 * renderToPdf and finishPdfRender check. renderToPdf slices the page into bitmaps, compressRows
 * packs each slice, buildPdf and writePdfObject assemble the bytes, and saveToDownloads can copy
 * the result into the public Downloads folder.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.personal.dairy.dairy_farmer.MainActivity;

import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererClientBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformAdapter
implements PathHandler,
WebViewRendererClientBoundaryInterface,
v7,
MenuPresenterCallback,
MenuBuilderCallback,
MessageHandler,
MenuItemHoverListener,
BuilderCompat,
CompatContentInfo,
BinaryMessenger,
Flow,
ol,
MethodCallHandler {
    /**
     * Fallback factory for the default constructor branch, used when the descriptor-based factory
     * cannot be loaded.
     */
    public static final BasicMessageInfoFactory defaultFactory = new BasicMessageInfoFactory(1);
    /**
     * Subfolders of the app data directory that isAllowedDirectory refuses; each is matched as a
     * path prefix appended to the canonical data path.
     */
    public static final String[] EXCLUDED_SUBDIRS = new String[]{"app_webview/", "databases/", "lib/", "shared_prefs/", "code_cache/"};
    /**
     * Feature list returned by getSupportedFeatures for the renderer-client boundary.
     */
    public static final String[] SUPPORTED_FEATURES = new String[]{"WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE"};
    /**
     * Role tag set by every constructor; toString reads it here, printing the wrapped ContentInfo
     * only for 13.
     */
    public final int kind;
    /**
     * Role object whose runtime type depends on the constructor; the keyboard-channel constructor
     * (kind 26) leaves it null.
     */
    public Object delegate;

    /**
     * Kinds 9, 17 and 29 get fresh state objects, 15 leaves delegate null, and every other number
     * builds a composite message-info factory.
     */
    public PlatformAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                delegate = new AtomicInteger(0);
                return;
            case 15:
                return;
            case 17:
                delegate = new AtomicState(StateEntries.INITIAL);
                return;
            case 29:
                // The true flag makes this map keep access order, so iteration starts at the entry
                // used longest ago.
                delegate = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default: {
                MessageInfoFactory factory;
                // Prefer the descriptor-based factory when it is on the classpath
                try {
                    // Reflection lets the code run without that class; a missing class or method,
                    // a failed call or a failed cast all land in the catch and select
                    // defaultFactory.
                    factory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    factory = defaultFactory;
                }
                // The basic factory is listed first, ahead of whichever factory was chosen above.
                MessageInfoFactory[] factories = {BasicMessageInfoFactory.INSTANCE, factory};
                CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
                composite.factories = factories;
                delegate = composite;
                return;
            }
        }
    }

    /**
     * Used by saveToDownloads and createPdfFromHtml, which cast delegate to Activity; a null
     * activity makes throw null raise a NullPointerException.
     */
    public PlatformAdapter(MainActivity activity) {
        this.kind = 25;
        if (activity == null) {
            throw null;
        }
        this.delegate = activity;
    }

    public PlatformAdapter(EditText editText) {
        kind = 18;
        // The edit text is wrapped in a ChannelAdapter built with mode 9.
        delegate = new ChannelAdapter(editText, 9);
    }

    public PlatformAdapter(TextView view) {
        kind = 19;
        delegate = new TextViewHelper(view);
    }

    public PlatformAdapter(ContentInfo contentInfo) {
        kind = 13;
        // getClass() raises a NullPointerException on a null argument before it is stored.
        contentInfo.getClass();
        delegate = contentInfo;
    }

    public PlatformAdapter(ClipData clip, int source) {
        kind = 12;
        delegate = ContentInfoBuilders.newBuilder(clip, source);
    }

    public PlatformAdapter(boolean initialValue) {
        kind = 8;
        delegate = new AtomicBoolean(initialValue);
    }

    public PlatformAdapter(CodedOutputStream output) {
        kind = 11;
        // The back-reference set next lets writeMessage pass this adapter, through output.wrapper,
        // to the schema.
        Preconditions.checkNotNull(output, "output");
        delegate = output;
        output.wrapper = this;
    }

    public PlatformAdapter(BinaryMessenger messenger) {
        kind = 26;
        // The handler is built from this adapter and registered on the "flutter/keyboard" channel
        // with the JSON codec; delegate is never assigned here.
        ChannelAdapter handler = new ChannelAdapter(this);
        new MethodChannel(messenger, "flutter/keyboard", JsonMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }

    public PlatformAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public PlatformAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 24;
        // From API 25 the link data goes into an InputContentInfoWrapper; older levels store it in
        // InputContentInfoValues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            delegate = new InputContentInfoWrapper(contentUri, description, linkUri);
        } else {
            delegate = new InputContentInfoValues(contentUri, description, linkUri);
        }
    }

    public PlatformAdapter(Context context, File directory) {
        this.kind = 1;
        // delegate is assigned before the check because isAllowedDirectory reads the canonical
        // directory from it; an IOException from canonicalizing becomes an
        // IllegalArgumentException naming the path.
        try {
            delegate = new File(AssetHelper.getCanonicalDirPath(directory));
            if (!isAllowedDirectory(context)) {
                throw new IllegalArgumentException("The given directory \"" + directory
                        + "\" doesn't exist under an allowed app internal storage directory");
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve the canonical path for the given directory: "
                    + directory.getPath(), e);
        }
    }

    /**
     * getClip, getFlags, getSource and getWrapped serve kind 13, where delegate is a platform
     * ContentInfo.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public ContentInfoCompat build() {
        // The built platform ContentInfo is wrapped in a new kind-13 adapter, so the result
        // answers through the getters of that role.
        return new ContentInfoCompat(new PlatformAdapter(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void c(int value) {
    }

    /**
     * The chain runs from the ActionMenuView listener to its toolbar, whose menu host helper is
     * told first, and then to the toolbar listener's action-bar window callback with
     * FEATURE_OPTIONS_PANEL. true comes back only when that window callback handles the item.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuViewItemClickListener listener = ((ActionMenuView) delegate).onMenuItemClickListener;
        if (listener != null) {
            Toolbar toolbar = ((ToolbarMenuViewListener) listener).toolbar;
            toolbar.menuHostHelper.onMenuItemSelected();
            ToolbarMenuItemClickListener toolbarListener = toolbar.onMenuItemClickListener;
            if (toolbarListener != null ? ((ActionBarMenuClicker) toolbarListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * setMessageHandler, makeBackgroundTaskQueue and send forward unchanged to the DartMessenger
     * held in delegate.
     */
    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        ((DartMessenger) delegate).setMessageHandler(channel, handler, null);
    }

    /**
     * Cancels the callback onItemHoverEnter() posted for this menu, matched by token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingMenuPopup) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueue options) {
        return ((DartMessenger) delegate).makeBackgroundTaskQueue(options);
    }

    @Override
    public String[] getSupportedFeatures() {
        return SUPPORTED_FEATURES;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue queue) {
        ((DartMessenger) delegate).setMessageHandler(channel, handler, queue);
    }

    /**
     * The requested path is resolved against the root and canonicalized before the prefix test, so
     * "../" cannot leave the root: with root /d/web, "../a.txt" becomes /d/a.txt, fails the test
     * and is logged.
     */
    @Override
    public WebResourceResponse handle(String path) {
        File root = (File) delegate;
        try {
            String rootPath = AssetHelper.getCanonicalDirPath(root);
            String canonicalPath = new File(root, path).getCanonicalPath();
            File file;
            if (canonicalPath.startsWith(rootPath)) {
                file = new File(canonicalPath);
            } else {
                file = null;
            }
            if (file != null) {
                InputStream fileInputStream = new FileInputStream(file);
                // A .svgz file is gunzipped on the fly; the MIME type is guessed from the
                // requested path, and the open stream is handed to the response, which takes it
                // over.
                InputStream body = file.getPath().endsWith(".svgz") ? new GZIPInputStream(fileInputStream) : fileInputStream;
                String mimeType = AssetHelper.guessMimeType(path);
                return new WebResourceResponse(mimeType, null, body);
            }
            Log.e("WebViewAssetLoader", String.format("The requested file: %s is outside the mounted directory: %s", path, root));
        } catch (IOException e) {
            Log.e("WebViewAssetLoader", "Error opening the requested path: " + path, e);
        }
        // Both an outside path and an I/O error end here with an all-null response.
        return new WebResourceResponse(null, null, null);
    }

    /**
     * delegate is the accessibility channel; with no handler the reply is null straight away.
     * Every path replies null exactly once, after at most one event, and unknown types do nothing.
     */
    @Override
    public void onMessage(Object message, ChannelAdapter reply) {
        AccessibilityChannel channel = (AccessibilityChannel) delegate;
        if (channel.handler == null) {
            reply.reply(null);
            return;
        }
        HashMap hashMap = (HashMap) message;
        // "type" and "data" come from the top-level map; the tap, focus and longPress cases read
        // "nodeId" from that same top-level map, not from data.
        String type = (String) hashMap.get("type");
        HashMap data = (HashMap) hashMap.get("data");
        switch (type) {
            case "tooltip": {
                String text = (String) data.get("message");
                if (text != null) {
                    AccessibilityBridge bridge = channel.handler.bridge;
                    // On API 28 and up a tooltip sends no event; below that it goes out as a
                    // window-state-change event carrying the text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        break;
                    }
                    AccessibilityEvent accessibilityEvent = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    accessibilityEvent.getText().add(text);
                    bridge.sendAccessibilityEvent(accessibilityEvent);
                }
                break;
            }
            case "announce": {
                String text = (String) data.get("message");
                if (text != null) {
                    AccessibilityMessageHandler handler = channel.handler;
                    // On API 36 and up a deprecation warning is logged, but the announcement is
                    // still made.
                    if (Build.VERSION.SDK_INT >= 36) {
                        handler.getClass();
                        Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    handler.bridge.rootAccessibilityView.announceForAccessibility(text);
                }
                break;
            }
            case "tap": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.handler.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "focus": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.handler.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            }
            case "longPress": {
                Integer nodeId = (Integer) hashMap.get("nodeId");
                if (nodeId != null) {
                    channel.handler.bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            }
            default:
                break;
        }
        reply.reply(null);
    }

    /**
     * Schedules the follow-up for menu 200 ms ahead, using menu as token so onItemHoverExit() can
     * cancel it. All pending callbacks are removed first, so at most one waits. Nothing is posted if
     * menu is not listed; nextInfo is null when menu is last.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) delegate;
        Handler handler = popup.handler;
        CascadingMenuInfo nextInfo = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.showingMenus;
        int count = infos.size();
        int index = 0;
        // Identity search for menu in the showing list; index ends at -1 when menu is not there.
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            }
            if (menu == ((CascadingMenuInfo) infos.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The entry after the hovered menu becomes nextInfo: with showing menus [A, B], hovering A
        // picks B and hovering B leaves null.
        index++;
        if (index < infos.size()) {
            nextInfo = (CascadingMenuInfo) infos.get(index);
        }
        // The time is on the uptime clock, matching the uptimeMillis base that Handler.postAtTime
        // expects.
        handler.postAtTime(new MenuFollowUp(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        ((DartMessenger) delegate).send(channel, message, reply);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) delegate;
    }

    /**
     * Forwards menu mode changes to the ActionMenuView's builder callback, if one is set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuBuilderCallback callback = ((ActionMenuView) delegate).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void o(int value) {
    }

    /**
     * delegate is a ChannelAdapter whose handler does the lookup; with no handler the method
     * returns without answering result.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        ChannelAdapter channel = (ChannelAdapter) delegate;
        if (channel.handler == null) {
            return;
        }
        String method = call.method;
        // Localization.getStringResource is the only method answered; any other name gets
        // notImplemented.
        if (!method.equals("Localization.getStringResource")) {
            result.notImplemented();
            return;
        }
        JSONObject arguments = (JSONObject) call.arguments;
        try {
            String key = arguments.getString("key");
            // locale is optional; without it localizeString uses the base context's configuration.
            String locale = arguments.has("locale") ? arguments.getString("locale") : null;
            String value = channel.handler.localizeString(key, locale);
            result.success(value);
        } catch (JSONException e) {
            String message = e.getMessage();
            result.error("error", message, null);
        }
    }

    /**
     * The raw invocation handler is cast to the renderer boundary interface, which returns its
     * peer object through the given factory before the event goes to the client in delegate.
     */
    @Override
    public void onRendererResponsive(WebView webView, InvocationHandler invocationHandler) {
        IsomorphicObjectBoundaryInterface renderer = BoundaryInterfaces.castTo(WebViewRendererBoundaryInterface.class,
                invocationHandler);
        WebViewRenderProcess peer = (WebViewRenderProcess) renderer.getOrCreatePeer(new RendererPeerFactory(renderer, 1));
        ((WebViewRenderProcessClient) delegate).onRenderProcessResponsive(webView, peer);
    }

    @Override
    public void onRendererUnresponsive(WebView webView, InvocationHandler invocationHandler) {
        IsomorphicObjectBoundaryInterface renderer = BoundaryInterfaces.castTo(WebViewRendererBoundaryInterface.class,
                invocationHandler);
        WebViewRenderProcess peer = (WebViewRenderProcess) renderer.getOrCreatePeer(new RendererPeerFactory(renderer, 1));
        ((WebViewRenderProcessClient) delegate).onRenderProcessUnresponsive(webView, peer);
    }

    /**
     * setLinkUri, setFlags and setExtras serve kind 12, where delegate is a ContentInfo.Builder
     * made from the clip and source.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) delegate, uri);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public void r(int value, float fraction) {
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) delegate, bundle);
    }

    /**
     * False for the presenter's own menu; otherwise the callback's answer, or false without one.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        BaseMenuPresenter presenter = (BaseMenuPresenter) delegate;
        if (menu != presenter.menu) {
            ((SubMenuBuilder) menu).item.getClass();
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    /**
     * Only kind 13 prints the wrapped ContentInfo; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a PDF with one A4 landscape page per image; each image is a deflated 4-bit grayscale raster.
     */
    public static byte[] buildPdf(int width, int height, ArrayList pages) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ArrayList offsets = new ArrayList<>();
        Charset charset = StandardCharsets.UTF_8;
        byteArrayOutputStream.write("%PDF-1.4\n".getBytes(charset));
        int pageCount = pages.size();
        // Each page index 0 to pageCount-1 is turned into a reference by PageReference, and the
        // results are joined with spaces into the Kids array.
        String kids = CollectionsKt.joinToString(RangesKt.until(0, pageCount), " ", "", "", -1, "...", new PageReference(0));
        // writePdfObject numbers objects in call order, so the catalog must be object 1 and the
        // page tree object 2, as both references assume.
        PlatformAdapter.writePdfObject(offsets, byteArrayOutputStream, "<< /Type /Catalog /Pages 2 0 R >>", null);
        PlatformAdapter.writePdfObject(offsets, byteArrayOutputStream, "<< /Type /Pages /Kids [" + kids + "] /Count " + pageCount + " >>", null);
        // The cm matrix stretches the unit-square image to 842 x 595 points, so the single shared
        // content stream fills each MediaBox.
        byte[] contents = "q 842 0 0 595 0 0 cm /Im0 Do Q".getBytes(charset);
        int size = pages.size();
        for (int index = 0; index < size; index++) {
            byte[] image = (byte[]) pages.get(index);
            // Page index i takes objects 3i+3 (page), 3i+4 (content) and 3i+5 (image): index 1
            // gives 6, 7 and 8, which matches the references written into the page dictionary.
            int base = index * 3;
            PlatformAdapter.writePdfObject(offsets, byteArrayOutputStream,
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] /Contents " + (base + 4)
                    + " 0 R /Resources << /XObject << /Im0 " + (base + 5) + " 0 R >> >> >>", null);
            PlatformAdapter.writePdfObject(offsets, byteArrayOutputStream, "<< /Length " + contents.length + " >>\n", contents);
            PlatformAdapter.writePdfObject(offsets, byteArrayOutputStream,
                    "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceGray /BitsPerComponent 4 /Filter /FlateDecode /Length " + image.length + " >>\n",
                    image);
        }
        // The cross-reference table begins here, and startxref must point at this byte offset.
        int xrefOffset = byteArrayOutputStream.size();
        // Entry 0 is the free-list head, so the count is the number of objects plus one; with two
        // pages that is 8 objects and a count of 9.
        StringBuilder stringBuilder = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        int offsetCount = offsets.size();
        for (int index = 0; index < offsetCount; index++) {
            // Locale.ROOT keeps the ten-digit, zero-padded offsets in ASCII digits whatever the
            // default locale is.
            stringBuilder.append(String.format(Locale.ROOT, "%010d 00000 n \n", ((Number) offsets.get(index)).intValue()));
        }
        byte[] trailer = stringBuilder.append("trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n"
                + xrefOffset + "\n%%EOF\n").toString().getBytes(StandardCharsets.UTF_8);
        byteArrayOutputStream.write(trailer);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Runs at most once per render: the first caller sets finished.done and later calls return at
     * once. A null error reports the file path; otherwise error "PDF_FAILED" is sent with error
     * as message.
     */
    public static final void finishPdfRender(OnceFlag finished, ViewGroup viewGroup, WebView webView, InvoiceCallback callback, File file, String error) {
        if (finished.done) {
            return;
        }
        finished.done = true;
        // The WebView is detached and destroyed before the result is sent, on success and on
        // failure alike.
        viewGroup.removeView(webView);
        webView.destroy();
        if (error == null) {
            callback.success(file.getPath());
            return;
        }
        callback.result.error("PDF_FAILED", error, null);
    }

    /**
     * Converts the pixels to 4-bit grayscale, packs two pixels per byte and deflates the result.
     */
    public static byte[] compressRows(int width, int height, int[] pixels) {
        // Two 4-bit pixels share a byte, so a row takes the width divided by two, rounded up: 1684
        // gives 842 and 5 gives 3, with a half-empty last byte.
        int rowBytes = (width + 1) / 2;
        byte[] packed = new byte[rowBytes * height];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int pixel = pixels[row * width + column];
                // Red (bits 16-23), green (8-15) and blue (0-7) are weighted 30, 59 and 11
                // percent, and the 0-255 result is shifted down to 0-15: white gives 255 and then
                // 15, black gives 0.
                int gray = ((pixel & 0xff) * 11 + ((pixel >> 8 & 0xff) * 59 + (pixel >> 16 & 0xff) * 30)) / 100 >> 4;
                int target = column / 2 + row * rowBytes;
                // An even column sets the high nibble and overwrites the byte, and the next odd
                // column ORs into the low nibble; this depends on columns running left to right.
                packed[target] = (byte) (column % 2 == 0 ? gray << 4 : gray | packed[target]);
            }
        }
        // Without nowrap, Deflater emits zlib-wrapped data, which is what /FlateDecode expects.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(packed);
        deflater.finish();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Output is drained in 64 KiB chunks until the deflater reports it has finished.
        byte[] buffer = new byte[65536];
        while (!deflater.finished()) {
            byteArrayOutputStream.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * True only for the digits 0-9, '#' and '*'.
     */
    public static boolean isNumericOrMarker(int character) {
        return '0' <= character && character <= '9' || character == '#' || character == '*';
    }

    /**
     * Draws the laid-out WebView in page-height slices into one 1684 x 1191 bitmap, packs each
     * slice with compressRows and writes the PDF to file. Every exit ends in finishPdfRender, and
     * nothing runs once finished.done is set.
     */
    public static final void renderToPdf(OnceFlag finished, WebView webView, float density, int pageHeight, int pageWidth, File file, ViewGroup viewGroup, InvoiceCallback callback) {
        if (finished.done) {
            return;
        }
        byte[] pdf;
        FileOutputStream stream;
        try {
            // The content height in CSS pixels is scaled to device pixels and kept at least one
            // page tall: 2000 at density 2 gives 4000, which is sliced at tops 0, 1588 and 3176
            // when pageHeight is 1588.
            int contentHeight = Math.max((int) (webView.getContentHeight() * density), pageHeight);
            // EXACTLY: the WebView takes exactly pageWidth x contentHeight.
            webView.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY));
            // Measure and layout are needed because the off-screen WebView is never laid out by a
            // normal pass, and draw below renders only the laid-out size.
            webView.layout(0, 0, pageWidth, contentHeight);
            Bitmap bitmap = Bitmap.createBitmap(1684, 1191, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int[] pixels = new int[1684 * 1191];
            ArrayList pages = new ArrayList<>();
            int next;
            // Draw the page-sized slices of the content one after another
            for (int top = 0; top < contentHeight; top = next) {
                canvas.save();
                // White fills the whole bitmap before the clip, so a short last slice shows white
                // below the content, not the previous page.
                canvas.drawColor(Color.WHITE);
                // Converts device pixels to bitmap pixels at 1.5 per dp: a width of 1123 dp gives
                // 1684.5, which fits the 1684-pixel bitmap.
                float scale = 1.5F / density;
                canvas.scale(scale, scale);
                // Shifting up by top puts the current slice at the bitmap origin; the clip that
                // follows uses content coordinates, so the next slice's content is left out.
                canvas.translate(0.0F, -top);
                next = top + pageHeight;
                canvas.clipRect(0, top, pageWidth, next);
                webView.draw(canvas);
                canvas.restore();
                // The pixel array is reused for every page; this works because compressRows packs
                // into a new array each time.
                bitmap.getPixels(pixels, 0, 1684, 0, 0, 1684, 1191);
                pages.add(PlatformAdapter.compressRows(1684, 1191, pixels));
            }
            bitmap.recycle();
            pdf = PlatformAdapter.buildPdf(1684, 1191, pages);
            // The file is opened only after the whole PDF is built in memory, so a render failure
            // leaves no stream to close.
            stream = new FileOutputStream(file);
        } catch (Exception e) {
            String message = e.getMessage();
            PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, message == null ? "PDF could not be made" : message);
            return;
        }
        try {
            stream.write(pdf);
        } catch (Throwable writeError) {
            // The stream is closed with the write error attached, then that error is rethrown and
            // reported through finishPdfRender.
            try {
                CloseableKt.closeFinally(stream, writeError);
                throw writeError;
            } catch (Exception e) {
                String message = e.getMessage();
                PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, message == null ? "PDF could not be made" : message);
                return;
            }
        }
        // Success is reported only after the close succeeds; a failing close is reported as an
        // error.
        try {
            stream.close();
            PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, null);
        } catch (Exception e) {
            String message = e.getMessage();
            PlatformAdapter.finishPdfRender(finished, viewGroup, webView, callback, file, message == null ? "PDF could not be made" : message);
        }
    }

    /**
     * delegate must be an Activity (kind 25). The result is a display label "Download/<name>", or
     * null when MediaStore cannot create the entry; any failure is rethrown.
     */
    public static final String saveToDownloads(PlatformAdapter platformAdapter, File file) throws IOException {
        try {
            Context context = (Activity) platformAdapter.delegate;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                // These keys are the MediaStore column names for display name, MIME type and
                // relative path, placing the file under Downloads.
                values.put("_display_name", file.getName());
                values.put("mime_type", "application/pdf");
                values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream output = context.getContentResolver().openOutputStream(uri);
                    // getClass() raises a NullPointerException if the resolver returns no stream.
                    output.getClass();
                    Throwable failure;
                    // Any failure inside the block breaks out to the rethrow below, which closes
                    // output with that failure attached; the input stream is closed before output.
                    copy: {
                        FileInputStream input;
                        try {
                            input = new FileInputStream(file);
                        } catch (Throwable e) {
                            failure = e;
                            break copy;
                        }
                        try {
                            ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        } catch (Throwable copyError) {
                            try {
                                CloseableKt.closeFinally(input, copyError);
                                throw copyError;
                            } catch (Throwable e) {
                                failure = e;
                                break copy;
                            }
                        }
                        try {
                            input.close();
                        } catch (Throwable e) {
                            failure = e;
                            break copy;
                        }
                        output.close();
                        return "Download/" + file.getName();
                    }
                    try {
                        throw failure;
                    } finally {
                        CloseableKt.closeFinally(output, failure);
                    }
                }
                Warnings.log("Could not create the file in Download");
                return null;
            }
            // Below API 29 the file is copied straight into the public Downloads folder, and an
            // existing file of the same name is deleted first.
            File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            downloads.mkdirs();
            File target = new File(downloads, file.getName());
            if (!file.exists()) {
                throw new NoSuchFileException(file, null, "The source file doesn't exist.");
            }
            if (target.exists() && !target.delete()) {
                throw new FileAlreadyExistsException(file, target, "Tried to overwrite the destination, but failed to delete it.");
            }
            // A directory source is not copied; only an empty target directory is created for it.
            if (!file.isDirectory()) {
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                FileInputStream input = new FileInputStream(file);
                Throwable failure;
                copy: {
                    FileOutputStream output;
                    try {
                        output = new FileOutputStream(target);
                    } catch (Throwable e) {
                        failure = e;
                        break copy;
                    }
                    try {
                        ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } catch (Throwable copyError) {
                        try {
                            CloseableKt.closeFinally(output, copyError);
                            throw copyError;
                        } catch (Throwable e) {
                            failure = e;
                            break copy;
                        }
                    }
                    try {
                        output.close();
                    } catch (Throwable e) {
                        failure = e;
                        break copy;
                    }
                    input.close();
                    return "Download/" + file.getName();
                }
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(input, failure);
                }
            }
            if (!target.mkdirs()) {
                throw new FileSystemException(file, target, "Failed to create target directory.");
            }
            return "Download/" + file.getName();
        } catch (Throwable undeclared) {
            throw PlatformAdapter.sneakyThrow(undeclared);
        }
    }

    /**
     * The offset is recorded before the object is written, and the object number is the list size
     * after adding, so numbers run 1, 2, 3 in call order and line up with the xref entries.
     */
    public static final void writePdfObject(ArrayList offsets, ByteArrayOutputStream byteArrayOutputStream, String dictionary, byte[] streamData) throws IOException {
        offsets.add(byteArrayOutputStream.size());
        String header = offsets.size() + " 0 obj\n" + dictionary;
        Charset charset = StandardCharsets.UTF_8;
        byteArrayOutputStream.write(header.getBytes(charset));
        // A stream body is written only when data is given; callers end such dictionaries with
        // "\n" so that "stream" starts on its own line.
        if (streamData != null) {
            byteArrayOutputStream.write("stream\n".getBytes(charset));
            byteArrayOutputStream.write(streamData);
            byteArrayOutputStream.write("\nendstream".getBytes(charset));
        }
        byteArrayOutputStream.write("\nendobj\n".getBytes(charset));
    }

    /**
     * The directory must lie under the cache or data directory, must not be either of those roots
     * itself, and must not lie under an excluded data subfolder, so a folder under databases/ is
     * refused while one under files/ passes.
     */
    public boolean isAllowedDirectory(Context context) throws IOException {
        String path = AssetHelper.getCanonicalDirPath((File) delegate);
        String cachePath = AssetHelper.getCanonicalDirPath(context.getCacheDir());
        String dataPath = AssetHelper.getCanonicalDirPath(context.getDataDir());
        if (!path.startsWith(cachePath) && !path.startsWith(dataPath)) {
            return false;
        }
        if (!path.equals(cachePath) && !path.equals(dataPath)) {
            for (int index = 0; index < EXCLUDED_SUBDIRS.length; index++) {
                if (path.startsWith(dataPath + EXCLUDED_SUBDIRS[index])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Renders the HTML off-screen into a PDF named fileName in the cache dir. HTML longer than
     * 1,000,000 chars or a bad name is answered with "PDF_FAILED" straight away.
     */
    public void createPdfFromHtml(String html, String fileName, ReplyResult result) {
        Activity activity = (Activity) delegate;
        if (html.length() <= 1000000) {
            // Letters, marks, digits, underscore, dot and hyphen only, ending in .pdf; with no
            // separators allowed, the file stays in the cache directory.
            Pattern pattern = Pattern.compile("[\\p{L}\\p{M}\\p{N}_.-]+\\.pdf");
            if (pattern.matcher(fileName).matches()) {
                File file = new File(activity.getCacheDir(), fileName);
                InvoiceCallback callback = new InvoiceCallback(result, this, file);
                float density = activity.getResources().getDisplayMetrics().density;
                // The page size is given in dp and converted to device pixels with the display
                // density.
                int width = (int) (1123.0F * density);
                int height = (int) (794.0F * density);
                View decorView = activity.getWindow().getDecorView();
                decorView.getClass();
                ViewGroup viewGroup = (ViewGroup) decorView;
                WebView webView = new WebView(activity);
                // Scripts, file and content access, and network loads are all turned off, so only
                // the inline HTML renders.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setBlockNetworkLoads(true);
                // Inserted at index 0 of the decor view so the WebView is attached and can lay out
                // at width x height while sitting beneath the other children.
                viewGroup.addView(webView, 0, new ViewGroup.LayoutParams(width, height));
                // One flag is shared by the page client and the timeout below, so finishPdfRender
                // answers the result only once.
                OnceFlag finished = new OnceFlag();
                webView.setWebViewClient(new PdfRenderClient(density, height, width, callback, this, finished, viewGroup, webView, file));
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                // The timeout gets the same flag, views, callback and file, and runs 30000 ms
                // later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new PdfRenderTimeout(finished, viewGroup, webView, callback, file), 30000L);
                return;
            }
        }
        result.error("PDF_FAILED", "Invalid invoice document", null);
    }

    /**
     * Lock-free update: read, choose, then retry the compare-and-set until no other thread changed
     * the value in between. Symbols.EMPTY marks empty and is treated as null while choosing. entry
     * replaces a ReplaceableEntry or StateEntries.INITIAL; against a RankedEntry it wins only with a
     * larger rank; a FixedEntry stays; any other value throws UnexpectedEntryException.
     */
    public void pushTop(StateEntry entry) {
        entry.getClass();
        AtomicState state = (AtomicState) delegate;
        Object update;
        Object expected;
        do {
            state.getClass();
            update = Symbols.EMPTY;
            expected = AtomicState.UPDATER.get(state);
            if (expected == update) {
                expected = null;
            }
            StateEntry top = (StateEntry) expected;
            if (top instanceof ReplaceableEntry ? false : !Intrinsics.areEqual(top, StateEntries.INITIAL)) {
                if (!(top instanceof RankedEntry)) {
                    if (!(top instanceof FixedEntry)) {
                        throw new UnexpectedEntryException();
                    }
                } else if (entry.rank > top.rank) {
                    top = entry;
                }
            } else {
                top = entry;
            }
            // The slot stores Symbols.EMPTY rather than null, so a null expected value is turned
            // back into EMPTY for the compare-and-set, and a null choice leaves EMPTY as the
            // update.
            if (expected == null) {
                expected = update;
            }
            if (top != null) {
                update = top;
            }
        } while (!state.compareAndSet(expected, update));
    }

    /**
     * Field fieldNumber is written with 3 before and 4 after the message; the order must stay.
     */
    public void writeMessage(int fieldNumber, Object value, Schema schema) throws IOException {
        CodedOutputStream output = (CodedOutputStream) delegate;
        MessageLite message = (MessageLite) value;
        output.writeTag(fieldNumber, 3);
        // The schema writes through output.wrapper, the adapter that was set when the kind-11
        // constructor ran.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public Bitmap decodeImage(ByteBuffer buffer, DecodeOptions options) {
        ImageDecoder.Source source = ImageDecoder.createSource(buffer);
        try {
            // An IOException during decoding is logged and turned into a null result.
            return ImageDecoder.decodeBitmap(source, new SoftwareAllocatorListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }

    /**
     * Reads the slot once without locking; the EMPTY marker comes back as null.
     */
    public StateEntry currentTop() {
        AtomicState state = (AtomicState) delegate;
        Symbol empty = Symbols.EMPTY;
        Object value = AtomicState.UPDATER.get(state);
        return (StateEntry) (value == empty ? null : value);
    }

    /**
     * A suspension marker passes through unchanged; any other outcome becomes Unit.INSTANCE.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The downstream collector is wrapped in a ForwardingCollector with mode 0 before it is
        // handed to the delegate's collect.
        Object outcome = ((ChannelAdapter) delegate).collect(new ForwardingCollector(collector, 0), continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    public String localizeString(String key, String localeTag) {
        Context baseContext = ((LocalizationPlugin) delegate).context;
        Context context;
        // With a locale tag, a configuration copy set to that locale gives a context whose
        // resources resolve in that language.
        if (localeTag != null) {
            Locale locale = LocalizationPlugin.localeFromTag(localeTag);
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = baseContext.createConfigurationContext(configuration);
        } else {
            context = baseContext;
        }
        String packageName = baseContext.getPackageName();
        // Strings are looked up by name in the app's package; getIdentifier returns 0 for an
        // unknown name, which becomes null.
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenus) {
        // Closing a submenu closes its parent's root menu with close(false) before the callback is
        // told.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((BaseMenuPresenter) delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenus);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged and the
     * compiler does not require it to be declared; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
