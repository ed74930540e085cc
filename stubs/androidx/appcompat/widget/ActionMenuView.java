// Stand-in for AndroidX's ActionMenuView: only its item listener and menu callback.
package androidx.appcompat.widget;

import unnamed.MenuBuilderCallback;
import unnamed.MenuViewItemClickListener;

/**
 * Built without a Context here; AndroidX's ActionMenuView requires one.
 */
public class ActionMenuView {
    public MenuViewItemClickListener onMenuItemClickListener;
    public MenuBuilderCallback menuBuilderCallback;
}
