package unnamed;

public class ru {
    public kw[] a;
}
