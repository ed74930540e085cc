/*
 * Makes a dynamic proxy that implements one interface and sends every call to the given
 * InvocationHandler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryInterfaces {
    /**
     * A proxy of the interface over the handler.
     */
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        // type must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler));
    }
}
