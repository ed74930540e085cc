// Stand-in for AndroidX's Toolbar: only its menu host and item listener.
package androidx.appcompat.widget;

import unnamed.MenuHostHelper;
import unnamed.ToolbarMenuItemClickListener;

/**
 * Built without a Context here; AndroidX's Toolbar requires one.
 */
public class Toolbar {
    public MenuHostHelper menuHostHelper = new MenuHostHelper();
    public ToolbarMenuItemClickListener onMenuItemClickListener;
}
