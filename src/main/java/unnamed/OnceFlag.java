/*
 * A plain, non-volatile flag shared by a render's page client and its timeout.
 */
package unnamed;

/**
 * Set once the PDF render has finished, so that it finishes only once.
 */
public class OnceFlag {
    public boolean done;
}
