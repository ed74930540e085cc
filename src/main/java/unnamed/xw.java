package unnamed;

/**
 * A method channel: a name on a messenger, and the codec of its calls and replies.
 */
public class xw {
    public final z7 messenger;
    public final String name;
    public final u70 codec;

    public xw(z7 messenger, String name, u70 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Sets the handler of the channel's calls; null unregisters it.
     */
    public void b(vw handler) {
        messenger.e(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new uw(codec, reply)));
    }
}
