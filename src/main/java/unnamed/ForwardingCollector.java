/*
 * Wraps a downstream FlowCollector and hands each emitted value straight to it, with the same
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kind 0: passes each value on to downstream.
 */
public class ForwardingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int kind;

    public ForwardingCollector(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returning downstream's result passes COROUTINE_SUSPENDED upward, so the caller suspends
        // whenever downstream does.
        return downstream.emit(value, continuation);
    }
}
