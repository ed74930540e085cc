package unnamed;

public class pw {
}
