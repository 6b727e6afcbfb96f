// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (as the merged code calls it): views an InvocationHandler as a boundary interface.
package app.webkit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    public static Object castTo(Class<?> cls, Object handler) {
        if (handler == null) {
            return null;
        }
        // A handler that already implements the interface comes back unwrapped, unlike
        // androidx.webkit, which always proxies.
        if (cls.isInstance(handler)) {
            return handler;
        }
        return Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[]{cls},
                (InvocationHandler) handler);
    }
}
