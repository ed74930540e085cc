/*
 * Sends binary messages on named channels and registers their handlers, either on the caller's
 * thread or on a queue made by makeBackgroundTaskQueue.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    TaskQueue makeBackgroundTaskQueue(TaskQueue options);

    void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue queue);

    void send(String channel, ByteBuffer message, BinaryReply reply);
}
