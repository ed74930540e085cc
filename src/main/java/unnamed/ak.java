package unnamed;

public class ak extends w70 {
    public ak(int a) {
        super(a);
    }
}
