/*
 * Drives PlatformAdapter under Robolectric in its content and menu roles: building a
 * ContentInfoCompat, wrapping input content and text views, sending an action menu item through a
 * toolbar to a window callback, closing and opening menus through a presenter, and a cascading
 * popup's delayed hover. The menu tests share the calls list. Their callbacks add to it in the
 * order they run, so each assertion checks both which events happened and in what order. JUnit
 * makes a new instance for each test, so the list starts empty every time.
 */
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
    /**
     * Entries name a menu by its hashCode, so a test tells which MenuBuilder was closed or opened
     * by comparing with the hash of its own objects.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * A menu callback that notes each call by the menu's name and answers onOpenSubMenu with true.
     */
    private MenuPresenterCallback callback(String name) {
        return new MenuPresenterCallback() {
            @Override
            public void onCloseMenu(MenuBuilder menu, boolean allMenus) {
                calls.add(name + " closed " + menu.hashCode() + " " + allMenus);
            }

            @Override
            public boolean onOpenSubMenu(MenuBuilder menu) {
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
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(extras);
        CompatContentInfo compat = builder.build().compat;
        // assertSame, not assertEquals: the clip, link and extras must come back as the very
        // objects that were passed in.
        assertSame(clip, compat.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, compat.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, compat.getSource());
        assertSame(link, compat.getWrapped().getLinkUri());
        assertSame(extras, compat.getWrapped().getExtras());
        assertTrue(compat.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void inputContentInfoAndEmojiHelpersHoldTheirParts() {
        Uri content = Uri.parse("content://images/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        // The three-argument form with a content URI and a description builds an
        // InputContentInfoWrapper whose info holds those same two objects; the third argument is
        // null here.
        InputContentInfo info = ((InputContentInfoWrapper) new PlatformAdapter(content, description, null).delegate).info;
        assertSame(content, info.getContentUri());
        assertSame(description, info.getDescription());
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // An EditText gets a ChannelAdapter around it and a plain TextView gets a TextViewHelper;
        // both must keep the view itself.
        assertSame(editText, ((ChannelAdapter) new PlatformAdapter(editText).delegate).delegate);
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        assertSame(textView, ((TextViewHelper) new PlatformAdapter(textView).delegate).view);
    }

    @Test
    public void actionMenuItemsGoToTheToolbarsWindowCallback() {
        MenuItem chosen = new RoboMenuItem(1);
        ActionMenuView view = new ActionMenuView();
        PlatformAdapter adapter = new PlatformAdapter(7, view);
        // With no listener on the view yet, selecting an item answers false.
        assertFalse(adapter.onMenuItemSelected(new MenuBuilder(), chosen));
        ToolbarMenuViewListener listener = new ToolbarMenuViewListener();
        listener.toolbar = new Toolbar();
        ActionBarMenuClicker toolbarListener = new ActionBarMenuClicker();
        toolbarListener.actionBar = new ToolbarActionBar();
        // The chain runs view, ToolbarMenuViewListener, toolbar, ActionBarMenuClicker,
        // ToolbarActionBar, window callback. The proxy answers every call with whether its second
        // argument is the chosen item, which is where Window.Callback.onMenuItemSelected passes
        // the item.
        toolbarListener.actionBar.windowCallback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, arguments) -> arguments[1] == chosen);
        listener.toolbar.onMenuItemClickListener = toolbarListener;
        view.onMenuItemClickListener = listener;
        assertTrue(adapter.onMenuItemSelected(new MenuBuilder(), chosen));
        // Item 2 gets false through the same chain, so the answer comes from the window callback
        // itself.
        assertFalse(adapter.onMenuItemSelected(new MenuBuilder(), new RoboMenuItem(2)));
        MenuBuilder menu = new MenuBuilder();
        view.menuBuilderCallback = new MenuBuilderCallback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder opened) {
                calls.add("n " + (opened == menu));
            }
        };
        // A menu mode change reaches the view's menuBuilderCallback with the same menu object,
        // giving "n true".
        adapter.onMenuModeChange(menu);
        assertEquals(List.of("n true"), calls);
    }

    @Test
    public void presenterClosesRootsAndAsksItsCallback() {
        MenuBuilder root = new MenuBuilder();
        root.callback = callback("root");
        SubMenuBuilder submenu = new SubMenuBuilder();
        submenu.parentMenu = root;
        submenu.item = new MenuItemImpl();
        BaseMenuPresenter presenter = new BaseMenuPresenter();
        presenter.menu = root;
        PlatformAdapter adapter = new PlatformAdapter(10, presenter);
        // With no presenter callback, closing the submenu still closes the root with allMenus
        // false, which is the first expected entry.
        adapter.onCloseMenu(submenu, true);
        assertFalse(adapter.onOpenSubMenu(submenu));
        presenter.callback = callback("presenter");
        // Each close now gives two entries: the root closed with false, then the presenter's
        // callback with the submenu and the original true.
        adapter.onCloseMenu(submenu, true);
        // The root is not passed on to the presenter's callback, so the answer is false and there
        // is no entry; the submenu is passed on and gets the callback's true.
        assertFalse(adapter.onOpenSubMenu(root));
        assertTrue(adapter.onOpenSubMenu(submenu));
        assertEquals(List.of("root closed " + root.hashCode() + " false", "root closed " + root.hashCode() + " false",
                "presenter closed " + submenu.hashCode() + " true", "presenter opens " + submenu.hashCode()), calls);
    }

    @Test
    public void cascadingPopupFollowsUpOnceAfterADelay() {
        CascadingMenuPopup popup = new CascadingMenuPopup();
        MenuBuilder first = new MenuBuilder();
        MenuBuilder second = new MenuBuilder();
        first.callback = callback("first");
        second.callback = callback("second");
        for (MenuBuilder menu : List.of(first, second)) {
            CascadingMenuInfo info = new CascadingMenuInfo();
            info.menu = menu;
            popup.showingMenus.add(info);
        }
        MenuItemImpl item = new MenuItemImpl();
        item.submenu = new SubMenuBuilder();
        PlatformAdapter adapter = new PlatformAdapter(14, popup);
        adapter.onItemHoverEnter(first, item);
        // Two hovers on the same item before the delay end in one follow-up, not two.
        adapter.onItemHoverEnter(first, item);
        // Nothing runs at 199 milliseconds; one more millisecond reaches the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(List.of(), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The follow-up closes the menu shown after the hovered one, here second, with false, then
        // asks the hovered menu's callback to open the item's submenu.
        assertEquals(List.of("second closed " + second.hashCode() + " false", "first opens " + item.submenu.hashCode()), calls);
        adapter.onItemHoverEnter(first, item);
        // The exit cancels the pending hover, and a hover on a menu that is not in showingMenus
        // adds nothing, so a full second later only the two earlier entries remain.
        adapter.onItemHoverExit(first, null);
        adapter.onItemHoverEnter(new MenuBuilder(), item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, calls.size());
    }
}
