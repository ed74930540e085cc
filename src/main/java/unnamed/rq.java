package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class rq {
    public static final Charset a = StandardCharsets.UTF_8;

    public static Object a(Object object, String name) {
        if (object == null) {
            throw new NullPointerException(name);
        }
        return object;
    }
}
