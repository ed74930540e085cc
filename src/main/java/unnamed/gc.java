package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface gc {
    ClipData b();

    int k();

    ContentInfo m();

    int q();
}
