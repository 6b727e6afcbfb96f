// Stand-in for AndroidX's ViewDragHelper (as the app calls it): nothing left to settle.
package drag;

public class BottomSheetCallbackHolder {
    public boolean continueSettling() {
        // Always false, while ViewDragHelper returns true as long as it is still settling.
        return false;
    }
}
