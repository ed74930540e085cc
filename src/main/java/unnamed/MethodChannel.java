/*
 * Turns a MethodCallHandler into a binary handler on a named channel: each message is decoded to a
 * MethodCall and answered through a ReplyResult that uses the same codec.
 */
package unnamed;

/**
 * A method channel: a name on a messenger, and the codec of its calls and replies.
 */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final JsonMethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, JsonMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Sets the handler of the channel's calls; null unregisters it.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        // A message that is not valid JSON throws from decodeMethodCall before the handler runs,
        // so no reply is sent for it.
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new ReplyResult(codec, reply)));
    }
}
