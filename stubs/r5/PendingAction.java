// Stand-in for the Mobile Ads SDK's debug-menu action (as the app calls it): something a dialog button runs.
package r5;

public interface PendingAction {
    void run();
}
