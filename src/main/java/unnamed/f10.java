package unnamed;

public class f10 {
    public static final f10 c = new f10();
}
