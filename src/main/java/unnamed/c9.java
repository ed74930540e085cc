package unnamed;

public class c9 {
    public iv b;
}
