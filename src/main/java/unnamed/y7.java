package unnamed;

import java.nio.ByteBuffer;

public interface y7 {
    void reply(ByteBuffer reply);
}
