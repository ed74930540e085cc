package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ec {
    hc build();

    void p(Uri linkUri);

    void s(int flags);

    void setExtras(Bundle extras);
}
