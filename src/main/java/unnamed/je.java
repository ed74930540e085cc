package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * The Dart messenger: hands what the platform sends to the Dart side, and what Dart sends to the
 * handler registered on its channel.
 */
public class je {
    public final FlutterJNI dart = new FlutterJNI();
    public final HashMap<String, x7> handlers = new HashMap<>();
    public final HashMap<String, i3> queues = new HashMap<>();

    /**
     * A null handler unregisters the channel.
     */
    public void h(String channel, x7 handler, i3 queue) {
        handlers.put(channel, handler);
        queues.put(channel, queue);
    }

    public i3 g(i3 options) {
        return new i3();
    }

    public void l(String channel, ByteBuffer message, y7 reply) {
        reply.reply(dart.dispatchPlatformMessage(channel, message));
    }

    /**
     * Delivers a message from Dart to the handler of its channel, on the handler's task queue when
     * it has one. With no handler the reply is null.
     */
    public void dispatch(String channel, ByteBuffer message, y7 reply) {
        x7 handler = handlers.get(channel);
        i3 queue = queues.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else if (queue == null) {
            handler.onMessage(message, reply);
        } else {
            queue.executor.execute(() -> handler.onMessage(message, reply));
        }
    }
}
