// Stand-in for WebView's boundary interface of a renderer process.
package org.chromium.support_lib_boundary;

/**
 * Lacks the terminate method of WebView's boundary interface.
 */
public interface WebViewRendererBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
