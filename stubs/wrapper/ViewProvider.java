// Stand-in for Play services' IObjectWrapper (as the merged code calls it): a wrapped object.
package wrapper;

public interface ViewProvider {
}
