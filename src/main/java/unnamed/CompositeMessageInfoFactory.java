/*
 * Holds an array of message info factories to consult together.
 */
package unnamed;

public class CompositeMessageInfoFactory {
    public MessageInfoFactory[] factories;
}
