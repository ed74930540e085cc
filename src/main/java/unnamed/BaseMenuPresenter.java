/*
 * Holds a menu and the callback that is told of its changes.
 */
package unnamed;

/**
 * The menu presenter: its menu and its callback.
 */
public class BaseMenuPresenter {
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
}
