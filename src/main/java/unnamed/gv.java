package unnamed;

import android.view.MenuItem;

public interface gv {
    boolean d(iv menu, MenuItem item);

    void n(iv menu);
}
