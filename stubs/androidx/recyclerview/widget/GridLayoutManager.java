// Stand-in for AndroidX GridLayoutManager (as the app calls it): a grid of spanCount columns, with the lookup that gives each item's span size.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int columns;
    private SpanSizeLookup spanSizeLookup;

    /** Two columns, as the app's grids use (items span 1, headers and footers span 2). */
    public GridLayoutManager() {
        // AndroidX has no such constructor; its GridLayoutManager always takes a Context and a
        // span count.
        this(2);
    }

    public GridLayoutManager(int spanCount) {
        this.columns = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public int spanCount() {
        return columns;
    }

    @Override
    public int spanSize(int position) {
        return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
    }

    /** Gives the number of columns an item takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
