// Stand-in for WebView's boundary interface of a renderer client.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewRendererClientBoundaryInterface {
    void onRendererResponsive(WebView view, InvocationHandler renderer);

    void onRendererUnresponsive(WebView view, InvocationHandler renderer);

    String[] getSupportedFeatures();
}
