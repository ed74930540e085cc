// Stand-in for AndroidX's ActionMenuView: only its item listener E and menu callback z.
package androidx.appcompat.widget;

import unnamed.c2;
import unnamed.gv;

public class ActionMenuView {
    public c2 E;
    public gv z;
}
