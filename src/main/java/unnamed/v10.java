package unnamed;

public class v10 extends w70 {
    public v10(int a) {
        super(a);
    }
}
