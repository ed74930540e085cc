package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The action menu view's listener on a toolbar.
 */
public class ma0 implements c2 {
    public Toolbar e;
}
