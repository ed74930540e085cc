package unnamed;

/**
 * The menu presenter: g its menu, i its callback.
 */
public class BaseMenuPresenter {
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
}
