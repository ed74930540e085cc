package unnamed;

public interface qc {
}
