package unnamed;

public class w70 {
    public int a;

    public w70(int a) {
        this.a = a;
    }
}
