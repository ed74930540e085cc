package unnamed;

public class xb0 {
    public static final w70 b = new w70(0);
}
