// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager (as the app calls it): checks for gaps.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public boolean gapsChecked;

    /**
     * Always reports no gaps, unlike the library, which can find gaps and lay out again.
     */
    public boolean checkForGaps() {
        gapsChecked = true;
        return false;
    }
}
