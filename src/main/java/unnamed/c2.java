package unnamed;

public interface c2 {
}
