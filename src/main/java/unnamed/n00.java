package unnamed;

public class n00 {
    public static String g(String first, String second) {
        return first + second;
    }
}
