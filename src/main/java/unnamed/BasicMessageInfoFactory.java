/*
 * A message info factory tagged by an int kind; INSTANCE is the shared one of kind 0.
 */
package unnamed;

public class BasicMessageInfoFactory implements MessageInfoFactory {
    public static final BasicMessageInfoFactory INSTANCE = new BasicMessageInfoFactory(0);
    public final int kind;

    public BasicMessageInfoFactory(int kind) {
        this.kind = kind;
    }
}
