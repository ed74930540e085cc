/*
 * Drives the channels the way Dart would, through DartMessenger.dispatch, using Dart.send, which
 * the assertions read as a list of replies given as strings, with null for a null reply. The tests
 * check string lookups with and without a locale, unknown keys and methods, accessibility messages
 * turning into events, the keyboard's pressed-key map, handlers running on a task queue's thread,
 * and unregistering. Some tests use the activity's own engine, while others build a bare
 * DartMessenger and adapter so they do not depend on what onCreate registers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.personal.dairy.dairy_farmer.MainActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity; setup
     * runs onCreate, so engine is already set.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Sends one JSON call on the localization channel of the activity's engine.
     */
    private List<String> localize(String json) {
        return Dart.send(activity.engine, "flutter/localization", json);
    }

    @Test
    public void localizationAnswersStringResources() throws Exception {
        String call = "{\"method\":\"Localization.getStringResource\",\"args\":";
        // A success envelope wraps the looked-up string in a one-element array; the second call
        // passes fr and gets the French resource.
        assertEquals(List.of("[\"Dairy Farmer\"]"), localize(call + "{\"key\":\"app_name\"}}"));
        assertEquals(List.of("[\"Ferme laitière\"]"), localize(call + "{\"key\":\"app_name\",\"locale\":\"fr\"}}"));
        // An unknown key answers success with null, [null], rather than an error.
        assertEquals(List.of("[null]"), localize(call + "{\"key\":\"no_such_string\"}}"));
        // Without a key the reply is an error envelope, whose first element is the error code.
        assertEquals("error", new JSONArray(localize(call + "{}}").get(0)).get(0));
        // An unknown method answers notImplemented, which arrives as a single null reply.
        assertEquals(Arrays.asList((String) null), localize("{\"method\":\"Localization.other\",\"args\":{}}"));
    }

    @Test
    public void accessibilityMessagesBecomeEvents() {
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Enabling the shadow manager lets it record the events that are sent, so they can be read
        // back below.
        shadowOf(manager).setEnabled(true);
        List<String> replies = new ArrayList<>();
        for (String message : List.of("{\"type\":\"announce\",\"data\":{\"message\":\"Saved\"}}",
                "{\"type\":\"tap\",\"nodeId\":3}", "{\"type\":\"longPress\",\"nodeId\":3}", "{\"type\":\"focus\",\"nodeId\":3}",
                "{\"type\":\"tooltip\",\"data\":{\"message\":\"Hint\"}}")) {
            replies.addAll(Dart.send(activity.engine, "flutter/accessibility", message));
        }
        // Every accessibility message gets exactly one null reply, so five messages give five
        // nulls.
        assertEquals(Arrays.asList(null, null, null, null, null), replies);
        List<Integer> types = new ArrayList<>();
        for (AccessibilityEvent event : shadowOf(manager).getSentAccessibilityEvents()) {
            types.add(event.getEventType());
        }
        // Five messages yield only four events, because the tooltip message produces none.
        assertEquals(List.of(AccessibilityEvent.TYPE_ANNOUNCEMENT, AccessibilityEvent.TYPE_VIEW_CLICKED,
                AccessibilityEvent.TYPE_VIEW_LONG_CLICKED, AccessibilityEvent.TYPE_VIEW_FOCUSED), types);
        // getText returns a list, so its toString is [Saved].
        assertEquals("[Saved]", shadowOf(manager).getSentAccessibilityEvents().get(0).getText().toString());
    }

    @Test
    public void accessibilityWithoutBridgeIsAnswered() {
        // A bare engine with no AccessibilityBridge attached: the channel must still answer.
        DartMessenger engine = new DartMessenger();
        new AccessibilityChannel(new PlatformAdapter(2, engine));
        assertEquals(Arrays.asList((String) null),
                Dart.send(engine, "flutter/accessibility", "{\"type\":\"announce\",\"data\":{\"message\":\"Saved\"}}"));
    }

    @Test
    public void keyboardAnswersPressedKeys() {
        // The activity's keyboard channel holds no map yet, so it answers an empty one, [{}].
        assertEquals(List.of("[{}]"), Dart.send(activity.engine, "flutter/keyboard", "{\"method\":\"getKeyboardState\"}"));
        DartMessenger engine = new DartMessenger();
        // A second engine set up the same way; a map set after registration still shows in the
        // next answer, because the channel reads it on every call.
        PlatformAdapter keyboard = new PlatformAdapter(new PlatformAdapter(2, engine));
        keyboard.delegate = new HashMap<>(Map.of("458756", 97));
        assertEquals(List.of("[{\"458756\":97}]"), Dart.send(engine, "flutter/keyboard", "{\"method\":\"getKeyboardState\"}"));
        // Any other method on the keyboard channel is answered with null.
        assertEquals(Arrays.asList((String) null), Dart.send(engine, "flutter/keyboard", "{\"method\":\"other\"}"));
    }

    @Test
    public void handlerOnTaskQueueRunsOffTheCallersThread() throws Exception {
        PlatformAdapter messenger = new PlatformAdapter(2, new DartMessenger());
        // An array and a latch carry the handler's thread back to the test, since the handler runs
        // on the queue's thread.
        Thread[] handlerThread = new Thread[1];
        CountDownLatch handled = new CountDownLatch(1);
        messenger.setMessageHandler("work", (message, reply) -> {
            handlerThread[0] = Thread.currentThread();
            handled.countDown();
        }, messenger.makeBackgroundTaskQueue(null));
        // The cast recovers the engine that the adapter was built over, so the message goes
        // through its dispatch.
        Dart.send((DartMessenger) messenger.delegate, "work", "{}");
        // await gives a happens-before edge from countDown, so the value written to
        // handlerThread[0] is visible here.
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), handlerThread[0]);
    }

    @Test
    public void messengerUnregistersAndSendsToDart() {
        DartMessenger engine = new DartMessenger();
        PlatformAdapter messenger = new PlatformAdapter(2, engine);
        List<String> handled = new ArrayList<>();
        messenger.setMessageHandler("c", (message, reply) -> handled.add("called"));
        // A null handler unregisters the channel: the next message gets a null reply, and the
        // earlier handler is never called.
        messenger.setMessageHandler("c", null);
        assertEquals(Arrays.asList((String) null), Dart.send(engine, "c", "{}"));
        assertEquals(List.of(), handled);
        List<ByteBuffer> replies = new ArrayList<>();
        // replies::add serves as the BinaryReply; send calls it synchronously, so replies is
        // already filled when send returns.
        messenger.send("to-dart", ByteBuffer.wrap(new byte[]{7}), replies::add);
        // The assertions show that dispatchPlatformMessage saw the channel and the byte 7, and
        // returned null.
        assertEquals(List.of("to-dart"), engine.dart.channels);
        assertEquals(7, engine.dart.messages.get(0)[0]);
        assertEquals(Arrays.asList((ByteBuffer) null), replies);
    }
}
