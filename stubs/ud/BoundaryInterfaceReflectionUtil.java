// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: casts an InvocationHandler to a boundary interface.
package ud;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    public static <T> T castToSuppLibClass(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy uses type's class loader, where androidx.webkit uses
        // BoundaryInterfaceReflectionUtil's own.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
