// Stand-in for Flutter's accessibility channel handler: holds the bridge it speaks for.
package io.flutter.view;

public class a {
    public final b a;

    public a(b bridge) {
        a = bridge;
    }
}
