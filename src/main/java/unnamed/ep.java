package unnamed;

public class ep implements kw {
    public static final ep b = new ep(0);
    public final int kind;

    public ep(int kind) {
        this.kind = kind;
    }
}
