/*
 * Sends a JSON string as UTF-8 bytes on a channel and returns a list that gains each reply as
 * text, a null reply staying null, whenever the reply callback runs.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Dart side in these tests: sends a message on a channel and keeps each reply as text.
 */
final class Dart {
    static List<String> send(DartMessenger engine, String channel, String json) {
        List<String> replies = new ArrayList<>();
        engine.dispatch(channel, ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8)),
                reply -> replies.add(reply == null ? null : StandardCharsets.UTF_8.decode(reply).toString()));
        return replies;
    }
}
