package unnamed;

public class rq {
    public static Object a(Object object, String name) {
        if (object == null) {
            throw new NullPointerException(name);
        }
        return object;
    }
}
