package unnamed;

/**
 * The menu presenter: g its menu, i its callback.
 */
public class z1 {
    public iv g;
    public cw i;
}
