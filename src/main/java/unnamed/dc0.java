package unnamed;

public class dc0 {
    public static final dc0 a = new dc0();
}
