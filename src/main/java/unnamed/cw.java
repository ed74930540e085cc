package unnamed;

public interface cw {
    void a(iv menu, boolean allMenus);

    boolean t(iv menu);
}
