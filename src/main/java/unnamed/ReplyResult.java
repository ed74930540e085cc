/*
 * Implements Result over one BinaryReply, encoding each success or error with the channel's codec.
 */
package unnamed;

/**
 * Answers one method call through its reply; notImplemented answers null.
 */
public class ReplyResult implements Result {
    public final JsonMethodCodec codec;
    public final BinaryReply reply;

    public ReplyResult(JsonMethodCodec codec, BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        // Every method calls reply exactly once, so answering a call twice sends two replies.
        reply.reply(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.reply(codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void notImplemented() {
        // A null buffer, rather than an envelope, is what sets notImplemented apart from a success
        // that carries null, which encodes as [null].
        reply.reply(null);
    }
}
