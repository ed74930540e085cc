package com.personal.dairy.dairy_farmer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import unnamed.PlatformAdapter;
import unnamed.fu;
import unnamed.i5;
import unnamed.je;
import unnamed.s6;
import unnamed.u70;
import unnamed.uw;
import unnamed.xw;

/**
 * Starts what the Flutter engine would: the messenger and its channels. There is no Dart code
 * here, so what Dart would send, a caller delivers through engine.dispatch.
 */
public class MainActivity extends Activity {
    public je engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = new View(this);
        setContentView(root);
        engine = new je();
        PlatformAdapter messenger = new PlatformAdapter(2, engine);
        new PlatformAdapter(messenger);
        new i5(messenger, 0).g = new PlatformAdapter(4, new fu(this));
        new io.flutter.view.b(root, new s6(messenger));
        new xw(messenger, "invoice_pdf", u70.e).b((call, result) -> {
            if (call.a.equals("createPdfFromHtml")) {
                JSONObject arguments = (JSONObject) call.b;
                new PlatformAdapter(this).createPdfFromHtml(arguments.optString("html"), arguments.optString("fileName"), (uw) result);
            } else {
                result.notImplemented();
            }
        });
    }
}
