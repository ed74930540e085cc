// Stand-in for Flutter's accessibility bridge: sends the accessibility events that the
// accessibility channel asks for, from virtual nodes of the root view.
package io.flutter.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityChannel;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    /**
     * Attaches to the channel as its handler.
     */
    public AccessibilityBridge(View root, AccessibilityChannel channel) {
        rootAccessibilityView = root;
        channel.handler = new AccessibilityMessageHandler(this);
    }

    public AccessibilityEvent obtainAccessibilityEvent(int virtualViewId, int eventType) {
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, virtualViewId);
        return event;
    }

    /**
     * Sends the event while accessibility is on and the root has a parent.
     */
    public void sendAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityManager manager = (AccessibilityManager) rootAccessibilityView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled() && rootAccessibilityView.getParent() != null) {
            rootAccessibilityView.getParent().requestSendAccessibilityEvent(rootAccessibilityView, event);
        }
    }

    public void sendAccessibilityEvent(int nodeId, int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(nodeId, eventType));
    }
}
