package unnamed;

/**
 * Answers one method call through its reply; notImplemented answers null.
 */
public class uw implements ww {
    public final u70 codec;
    public final y7 reply;

    public uw(u70 codec, y7 reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.reply(null);
    }
}
