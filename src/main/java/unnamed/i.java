package unnamed;

public class i {
}
