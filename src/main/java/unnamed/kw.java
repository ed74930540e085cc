package unnamed;

public interface kw {
}
