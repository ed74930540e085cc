/*
 * An unchecked exception with no message, for an entry that was not expected.
 */
package unnamed;

public class UnexpectedEntryException extends RuntimeException {
}
