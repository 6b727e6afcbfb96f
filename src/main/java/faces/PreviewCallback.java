/*
 * Callback from a preview with a ready signal and a mode setter.
 */
package faces;

public interface PreviewCallback {
    void onReady();

    void setMode(int i);
}
