package unnamed;

/**
 * Set once the PDF render has finished, so that it finishes only once.
 */
public class y10 {
    public boolean e;
}
