package unnamed;

import java.nio.ByteBuffer;

public interface z7 {
    void e(String channel, x7 handler);

    i3 g(i3 options);

    void h(String channel, x7 handler, i3 queue);

    void l(String channel, ByteBuffer message, y7 reply);
}
