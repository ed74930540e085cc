package unnamed;

public class ke extends w70 {
    public ke(int a) {
        super(a);
    }
}
