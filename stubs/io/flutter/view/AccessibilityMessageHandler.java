// Stand-in for Flutter's accessibility channel handler: holds the bridge it speaks for.
package io.flutter.view;

/**
 * Only holds the bridge; Flutter's handler answers announce and tap messages.
 */
public class AccessibilityMessageHandler {
    public final AccessibilityBridge bridge;

    public AccessibilityMessageHandler(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }
}
