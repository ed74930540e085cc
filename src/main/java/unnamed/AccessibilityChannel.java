package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import io.flutter.view.AccessibilityMessageHandler;

/**
 * kind picks the role: 0 the accessibility channel, the bridge's handler in handler once one attaches;
 * 1 the values of an InputContentInfoCompat below API 25.
 */
public class AccessibilityChannel {
    public final int kind;
    public AccessibilityMessageHandler handler;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public AccessibilityChannel(BinaryMessenger messenger) {
        kind = 0;
        messenger.setMessageHandler("flutter/accessibility",
                (message, reply) -> new PlatformAdapter(5, this).onMessage(JsonMethodCodec.INSTANCE.decodeMessage(message), new ChannelAdapter(reply, 1)));
    }

    public AccessibilityChannel(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 1;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
