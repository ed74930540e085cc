/*
 * Holds the Toolbar that its menu view listener belongs to.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The action menu view's listener on a toolbar.
 */
public class ToolbarMenuViewListener implements MenuViewItemClickListener {
    public Toolbar toolbar;
}
