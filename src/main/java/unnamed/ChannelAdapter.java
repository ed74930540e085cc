/*
 * One class that plays several channel roles, chosen by kind at construction: it registers the
 * localization channel, answers a Dart message through a BinaryReply, serves an Iterable as a
 * Flow, or answers keyboard-state calls. Each method assumes the delegate type of its own kind, so
 * calling it under another kind fails its cast. kind never changes after construction, while
 * delegate and handler stay public and can be replaced.
 */
package unnamed;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kind picks the role and the type of delegate: 0 the localization channel over the messenger,
 * with its handler; 1 a reply to Dart over its BinaryReply; 2 a flow over an Iterable; 3 the
 * keyboard channel's handler over its PlatformAdapter; 9 an EditText.
 */
public class ChannelAdapter implements MethodCallHandler, Flow {
    public final int kind;
    public Object delegate;
    /**
     * The caller sets this after construction, so it is still null while the kind 0 constructor
     * registers the channel.
     */
    public PlatformAdapter handler;

    public ChannelAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        // The channel goes live inside the constructor, so the registration outlives this call
        // through the messenger's handler table.
        if (kind == 0) {
            new MethodChannel((BinaryMessenger) delegate, "flutter/localization", JsonMethodCodec.INSTANCE).setMethodCallHandler(new PlatformAdapter(3, this));
        }
    }

    /**
     * Keyboard form: delegate is the PlatformAdapter whose own delegate holds the pressed-key map.
     */
    public ChannelAdapter(PlatformAdapter channel) {
        this(channel, 3);
    }

    /**
     * Answers "getKeyboardState" with the pressed keys that the channel holds, none while it holds
     * no map.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if (call.method.equals("getKeyboardState")) {
            // The map is read on every call, so a later change to the adapter's delegate shows in
            // the next answer; a missing map answers an empty one, which encodes as [{}].
            Object pressedKeys = ((PlatformAdapter) delegate).delegate;
            result.success(pressedKeys == null ? new HashMap<>() : pressedKeys);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Kind 1 only: encodeMessage turns a null reply into a null buffer, so Dart gets no bytes
     * rather than the JSON text null.
     */
    public void reply(Object reply) {
        ((BinaryReply) delegate).reply(JsonMethodCodec.INSTANCE.encodeMessage(reply));
    }

    /**
     * Emits each item in order; an emit that suspends is answered at once.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // An empty Iterable returns Unit at once; an emit that does not suspend returns something
        // other than COROUTINE_SUSPENDED, and the loop goes on to the next item.
        for (Object item : (Iterable) delegate) {
            Object outcome = collector.emit(item, continuation);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
