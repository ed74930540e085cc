package unnamed;

import android.widget.TextView;

public class wh {
    public final TextView view;

    public wh(TextView view) {
        this.view = view;
    }
}
