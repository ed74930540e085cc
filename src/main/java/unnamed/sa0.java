package unnamed;

/**
 * The toolbar's listener over a window.
 */
public class sa0 implements qa0 {
    public ra0 e;
}
