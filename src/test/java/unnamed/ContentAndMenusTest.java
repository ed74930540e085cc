package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ContentAndMenusTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * A menu callback that notes each call by the menu's name and answers t with true.
     */
    private cw callback(String name) {
        return new cw() {
            @Override
            public void a(iv menu, boolean allMenus) {
                calls.add(name + " closed " + menu.hashCode() + " " + allMenus);
            }

            @Override
            public boolean t(iv menu) {
                calls.add(name + " opens " + menu.hashCode());
                return true;
            }
        };
    }

    @Test
    public void contentInfoCompatCarriesWhatWasBuilt() {
        ClipData clip = ClipData.newPlainText("invoice", "42");
        Uri link = Uri.parse("https://example.com/invoice");
        Bundle extras = new Bundle();
        PlatformAdapter builder = new PlatformAdapter(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.s(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.p(link);
        builder.setExtras(extras);
        gc compat = builder.build().compat;
        assertSame(clip, compat.b());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, compat.k());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, compat.q());
        assertSame(link, compat.m().getLinkUri());
        assertSame(extras, compat.m().getExtras());
        assertTrue(compat.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void inputContentInfoAndEmojiHelpersHoldTheirParts() {
        Uri content = Uri.parse("content://images/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        InputContentInfo info = ((kq) new PlatformAdapter(content, description, null).delegate).info;
        assertSame(content, info.getContentUri());
        assertSame(description, info.getDescription());
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        assertSame(editText, ((ChannelAdapter) new PlatformAdapter(editText).delegate).delegate);
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        assertSame(textView, ((wh) new PlatformAdapter(textView).delegate).view);
    }

    @Test
    public void actionMenuItemsGoToTheToolbarsWindowCallback() {
        MenuItem chosen = new RoboMenuItem(1);
        ActionMenuView view = new ActionMenuView();
        PlatformAdapter adapter = new PlatformAdapter(7, view);
        assertFalse(adapter.d(new iv(), chosen));
        ma0 listener = new ma0();
        listener.e = new Toolbar();
        sa0 toolbarListener = new sa0();
        toolbarListener.e = new ra0();
        toolbarListener.e.b = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, arguments) -> arguments[1] == chosen);
        listener.e.M = toolbarListener;
        view.E = listener;
        assertTrue(adapter.d(new iv(), chosen));
        assertFalse(adapter.d(new iv(), new RoboMenuItem(2)));
        iv menu = new iv();
        view.z = new gv() {
            @Override
            public boolean d(iv menu, MenuItem item) {
                return false;
            }

            @Override
            public void n(iv opened) {
                calls.add("n " + (opened == menu));
            }
        };
        adapter.n(menu);
        assertEquals(List.of("n true"), calls);
    }

    @Test
    public void presenterClosesRootsAndAsksItsCallback() {
        iv root = new iv();
        root.callback = callback("root");
        l80 submenu = new l80();
        submenu.A = root;
        submenu.B = new qv();
        z1 presenter = new z1();
        presenter.g = root;
        PlatformAdapter adapter = new PlatformAdapter(10, presenter);
        adapter.a(submenu, true);
        assertFalse(adapter.t(submenu));
        presenter.i = callback("presenter");
        adapter.a(submenu, true);
        assertFalse(adapter.t(root));
        assertTrue(adapter.t(submenu));
        assertEquals(List.of("root closed " + root.hashCode() + " false", "root closed " + root.hashCode() + " false",
                "presenter closed " + submenu.hashCode() + " true", "presenter opens " + submenu.hashCode()), calls);
    }

    @Test
    public void cascadingPopupFollowsUpOnceAfterADelay() {
        d9 popup = new d9();
        iv first = new iv();
        iv second = new iv();
        first.callback = callback("first");
        second.callback = callback("second");
        for (iv menu : List.of(first, second)) {
            c9 info = new c9();
            info.b = menu;
            popup.l.add(info);
        }
        qv item = new qv();
        item.submenu = new l80();
        PlatformAdapter adapter = new PlatformAdapter(14, popup);
        adapter.j(first, item);
        adapter.j(first, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("second closed " + second.hashCode() + " false", "first opens " + item.submenu.hashCode()), calls);
        adapter.j(first, item);
        adapter.f(first, null);
        adapter.j(new iv(), item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, calls.size());
    }
}
