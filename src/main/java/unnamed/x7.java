package unnamed;

import java.nio.ByteBuffer;

public interface x7 {
    void onMessage(ByteBuffer message, y7 reply);
}
