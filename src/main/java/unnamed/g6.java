package unnamed;

public interface g6 {
    void i(Object message, i5 reply);
}
