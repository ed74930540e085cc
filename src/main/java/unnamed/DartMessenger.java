/*
 * Keeps a table of channel handlers and their optional task queues. dispatch routes an incoming
 * message to the handler registered for its channel; send hands an outgoing one to FlutterJNI and
 * answers with what comes back. The two tables are written together, so a channel's handler and
 * queue always change as a pair.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * The Dart messenger: hands what the platform sends to the Dart side, and what Dart sends to the
 * handler registered on its channel.
 */
public class DartMessenger {
    /**
     * The tests read this object's channels and messages to see what send passed on.
     */
    public final FlutterJNI dart = new FlutterJNI();
    public final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();
    public final HashMap<String, TaskQueue> queues = new HashMap<>();

    /**
     * A null handler unregisters the channel.
     */
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue queue) {
        // Handler and queue are replaced together, so registering again without a queue drops the
        // old one; a null handler leaves an entry that dispatch treats as absent.
        handlers.put(channel, handler);
        queues.put(channel, queue);
    }

    /**
     * Each call makes a new single-thread queue, and options is never consulted.
     */
    public TaskQueue makeBackgroundTaskQueue(TaskQueue options) {
        return new TaskQueue();
    }

    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        // The reply runs synchronously with whatever dispatchPlatformMessage returns; in the tests
        // that is null.
        reply.reply(dart.dispatchPlatformMessage(channel, message));
    }

    /**
     * Delivers a message from Dart to the handler of its channel, on the handler's task queue when
     * it has one. With no handler the reply is null.
     */
    public void dispatch(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        TaskQueue queue = queues.get(channel);
        // An unknown or unregistered channel is still answered, so a Dart caller waiting on the
        // reply is not left hanging.
        if (handler == null) {
            reply.reply(null);
        } else if (queue == null) {
            // Without a queue, the handler runs on the caller's thread before dispatch returns.
            handler.onMessage(message, reply);
        } else {
            // With a queue, dispatch returns before the handler runs, and the reply comes from the
            // queue's thread.
            queue.executor.execute(() -> handler.onMessage(message, reply));
        }
    }
}
