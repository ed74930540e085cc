// Stand-in for Flutter's accessibility bridge: sends the accessibility events that the
// accessibility channel asks for, from virtual nodes of the root view.
package io.flutter.view;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityChannel;

public class b {
    public final View a;

    /**
     * Attaches to the channel as its handler.
     */
    public b(View root, AccessibilityChannel channel) {
        a = root;
        channel.handler = new a(this);
    }

    public AccessibilityEvent e(int virtualViewId, int eventType) {
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    /**
     * Sends the event while accessibility is on and the root has a parent.
     */
    public void i(AccessibilityEvent event) {
        AccessibilityManager manager = (AccessibilityManager) a.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled() && a.getParent() != null) {
            a.getParent().requestSendAccessibilityEvent(a, event);
        }
    }

    public void h(int nodeId, int eventType) {
        i(e(nodeId, eventType));
    }
}
