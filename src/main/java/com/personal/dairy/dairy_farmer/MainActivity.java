/*
 * Sets up the channels a Flutter host would: a DartMessenger, a messenger adapter over it, and the
 * keyboard, localization, accessibility and invoice_pdf channels, all registered on that adapter.
 * Messages from Dart arrive only when a caller invokes engine.dispatch, which looks up the handler
 * that a channel registered here.
 */
package com.personal.dairy.dairy_farmer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import io.flutter.view.AccessibilityBridge;

import org.json.JSONObject;

import unnamed.AccessibilityChannel;
import unnamed.ChannelAdapter;
import unnamed.DartMessenger;
import unnamed.JsonMethodCodec;
import unnamed.LocalizationPlugin;
import unnamed.MethodChannel;
import unnamed.PlatformAdapter;
import unnamed.ReplyResult;

/**
 * Starts what the Flutter engine would: the messenger and its channels. There is no Dart code
 * here, so what Dart would send, a caller delivers through engine.dispatch.
 */
public class MainActivity extends Activity {
    /**
     * Public so that callers, such as the tests, can deliver Dart's messages through dispatch; it
     * is null until onCreate runs.
     */
    public DartMessenger engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same empty view is both the content view and the view handed to the accessibility
        // bridge.
        View root = new View(this);
        setContentView(root);
        engine = new DartMessenger();
        // Every channel below registers on this adapter, which the tests also use as a
        // BinaryMessenger over the engine.
        PlatformAdapter messenger = new PlatformAdapter(2, engine);
        // Built only for what its constructor does; the keyboard test gets answers on
        // flutter/keyboard through a messenger that is set up this same way.
        new PlatformAdapter(messenger);
        // Kind 0 registers flutter/localization in its constructor, and the plugin handler is
        // attached right after it, before a caller can dispatch anything.
        new ChannelAdapter(messenger, 0).handler = new PlatformAdapter(4, new LocalizationPlugin(this));
        // Neither object is kept here; the lambda that the channel registers holds the channel, so
        // the messenger's handler table keeps it reachable.
        new AccessibilityBridge(root, new AccessibilityChannel(messenger));
        // MethodChannel always passes a ReplyResult, so the cast below holds; any other method
        // answers notImplemented, which reaches Dart as a null reply.
        new MethodChannel(messenger, "invoice_pdf", JsonMethodCodec.INSTANCE).setMethodCallHandler((call, result) -> {
            if (call.method.equals("createPdfFromHtml")) {
                // The codec leaves args as the parsed JSON value, so args must be a JSON object,
                // or this cast throws.
                JSONObject arguments = (JSONObject) call.arguments;
                // The ReplyResult is handed on so that the answer can come later, once the PDF has
                // been written.
                new PlatformAdapter(this).createPdfFromHtml(arguments.optString("html"), arguments.optString("fileName"), (ReplyResult) result);
            } else {
                result.notImplemented();
            }
        });
    }
}
