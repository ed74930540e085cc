package unnamed;

public interface ck {
    Object y(dk collector, qc continuation);
}
