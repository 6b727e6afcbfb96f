// Stand-in for Play services' ObjectWrapper (as the merged code calls it): wraps and unwraps an object.
package wrapper;

public final class ViewWrapper implements ViewProvider {
    public final Object wrapped;

    public ViewWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(ViewProvider provider) {
        if (provider instanceof ViewWrapper) {
            return ((ViewWrapper) provider).wrapped;
        }
        // Refuses any other provider, where ObjectWrapper.unwrap also unwraps a binder's field by
        // reflection.
        throw new IllegalArgumentException("Not an ObjectWrapper");
    }
}
