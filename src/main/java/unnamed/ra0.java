package unnamed;

import android.view.Window;

public class ra0 {
    public Window.Callback b;
}
