package unnamed;

public interface dk {
    Object emit(Object value, qc continuation);
}
