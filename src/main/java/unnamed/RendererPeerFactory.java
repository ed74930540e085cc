/*
 * A Callable that wraps its delegate, which must be a WebViewRendererBoundaryInterface, in a new
 * WebViewRenderProcess on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

/**
 * kind 1: makes the peer of the renderer it holds.
 */
public class RendererPeerFactory implements Callable<Object> {
    public final Object delegate;
    public final int kind;

    public RendererPeerFactory(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // A delegate of any other type throws ClassCastException when call runs, not at
        // construction.
        return new WebViewRenderProcess((WebViewRendererBoundaryInterface) delegate);
    }
}
