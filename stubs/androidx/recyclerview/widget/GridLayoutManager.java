// Stand-in for AndroidX GridLayoutManager (as the app calls it): a grid of spanCount columns; K is the span-size lookup.
package androidx.recyclerview.widget;

import androidx.appcompat.view.menu.e_2;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int columns;
    public e_2 K;

    /** Two columns, as the app's grids use (items span 1, headers and footers span 2). */
    public GridLayoutManager() {
        this(2);
    }

    public GridLayoutManager(int spanCount) {
        this.columns = spanCount;
    }

    @Override
    public int spanCount() {
        return columns;
    }

    @Override
    public int spanSize(int position) {
        return K == null ? 1 : K.p(position);
    }
}
