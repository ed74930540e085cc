package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The cascading popup: l holds the c9 of each open menu, in order.
 */
public class d9 {
    public Handler j = new Handler(Looper.getMainLooper());
    public ArrayList l = new ArrayList();
}
