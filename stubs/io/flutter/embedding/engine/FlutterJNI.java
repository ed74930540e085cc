// Stand-in for Flutter's engine, the Dart side that the messenger sends to. There is no Dart code
// here: it keeps what it is sent and answers null, as the engine does when Dart has no handler.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class FlutterJNI {
    public final ArrayList<String> channels = new ArrayList<>();
    public final ArrayList<byte[]> messages = new ArrayList<>();

    /**
     * Returns null at once; Flutter's method returns void and its replies come later.
     */
    public ByteBuffer dispatchPlatformMessage(String channel, ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        channels.add(channel);
        messages.add(bytes);
        return null;
    }
}
