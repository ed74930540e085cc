package unnamed;

import android.view.MenuItem;

public interface ov {
    void f(iv menu, MenuItem item);

    void j(iv menu, qv item);
}
