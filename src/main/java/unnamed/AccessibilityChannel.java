/*
 * Registers the flutter/accessibility handler: each message is decoded to maps and passed, with a
 * reply adapter, to a kind 5 PlatformAdapter over this channel.
 */
package unnamed;

import io.flutter.view.AccessibilityMessageHandler;

/**
 * The accessibility channel, with the bridge's handler once one attaches.
 */
public class AccessibilityChannel {
    /**
     * Can be null; the test without any bridge still gets a null reply.
     */
    public AccessibilityMessageHandler handler;

    public AccessibilityChannel(BinaryMessenger messenger) {
        messenger.setMessageHandler("flutter/accessibility",
                (message, reply) -> new PlatformAdapter(5, this).onMessage(JsonMethodCodec.INSTANCE.decodeMessage(message), new ChannelAdapter(reply, 1)));
    }
}
