package unnamed;

/**
 * A method call: its name a and its arguments b.
 */
public class tw {
    public final String a;
    public final Object b;

    public tw(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}
