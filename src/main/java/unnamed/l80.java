package unnamed;

/**
 * A submenu: A is its parent menu, B its item.
 */
public class l80 extends iv {
    public iv A;
    public qv B;

    @Override
    public iv k() {
        return A.k();
    }
}
