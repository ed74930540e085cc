package unnamed;

/**
 * kind 0: passes each value on to downstream.
 */
public class ze implements dk {
    public final dk downstream;
    public final int kind;

    public ze(dk downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, qc continuation) {
        return downstream.emit(value, continuation);
    }
}
