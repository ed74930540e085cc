package unnamed;

import java.util.Objects;

public class sq {
    public static final km n = new km();

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
