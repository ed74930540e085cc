// Stand-in for AndroidX's Toolbar: only its menu host K and item listener M.
package androidx.appcompat.widget;

import unnamed.ka0;
import unnamed.qa0;

public class Toolbar {
    public ka0 K = new ka0();
    public qa0 M;
}
