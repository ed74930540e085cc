package unnamed;

public class cb extends RuntimeException {
}
