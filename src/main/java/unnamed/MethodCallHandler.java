/*
 * Handles one decoded method call and answers it through the given Result.
 */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
