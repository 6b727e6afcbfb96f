// Stand-in for AndroidX RecyclerView (as the app calls it): shows its adapter's items in its layout manager's grid, scrolls vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.TreeSet;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private float lastY;
    /** Adapter changes not bound yet: they are bound on the next layout pass, as RecyclerView does. */
    private boolean pendingRebuild;
    private final TreeSet<Integer> pendingChanges = new TreeSet<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.a.views.remove(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    /** Brings the row of the item at position to the top. */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View child = holders.get(position).itemView;
        if (child.getHeight() == 0) {
            post(() -> scrollToPosition(position));
            return;
        }
        scrollTo(0, clampScroll(child.getTop()));
    }

    /** Drops every view and makes one holder per item, each bound at its position. */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                holder.position = i;
                holders.add(holder);
                addView(holder.itemView);
                adapter.onBindViewHolder(holder, i);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * A changed item gets a fresh holder bound at its position, as RecyclerView's default change
     * animation does (it does not reuse the updated holder).
     */
    void rebind(int position) {
        if (adapter == null || position < 0 || position >= holders.size() || holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holder.position = position;
        int index = indexOfChild(holders.get(position).itemView);
        removeViewAt(index);
        holders.set(position, holder);
        addView(holder.itemView, index);
        adapter.onBindViewHolder(holder, position);
        requestLayout();
    }

    /** Notes an adapter change (position, or -1 for the whole list) for the next layout pass. */
    void pending(int position) {
        if (position < 0) {
            pendingRebuild = true;
        } else {
            pendingChanges.add(position);
        }
        requestLayout();
    }

    private void bindPending() {
        if (pendingRebuild) {
            rebuild();
        } else {
            for (int position : pendingChanges) {
                rebind(position);
            }
        }
        pendingRebuild = false;
        pendingChanges.clear();
    }

    private int spanCount() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }

    private int spanSize(int position) {
        int size = layoutManager == null ? 1 : layoutManager.spanSize(position);
        return size < 1 ? 1 : Math.min(size, spanCount());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        bindPending();
        int width = MeasureSpec.getSize(widthSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int spans = spanCount();
        int column = 0;
        int rowHeight = 0;
        int total = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int size = spanSize(i);
            if (column + size > spans) {
                total += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            measureItem(child, inner * size / spans);
            rowHeight = Math.max(rowHeight, child.getVisibility() == GONE ? 0 : child.getMeasuredHeight());
            column += size;
        }
        total += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(total, heightSpec));
    }

    private void measureItem(View child, int width) {
        LayoutParams lp = child.getLayoutParams();
        int h = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
        int hSpec = h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = Math.max(0, r - l - getPaddingLeft() - getPaddingRight());
        int spans = spanCount();
        int column = 0;
        int rowHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int size = spanSize(i);
            if (column + size > spans) {
                top += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + inner * column / spans;
            int width = inner * size / spans;
            if (child.getMeasuredWidth() != width) {
                measureItem(child, width);
            }
            child.layout(left, top, left + width, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getVisibility() == GONE ? 0 : child.getMeasuredHeight());
            column += size;
        }
        contentHeight = top + rowHeight + getPaddingBottom();
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int contentHeight;

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        // The slop is a fixed 24 pixels, where RecyclerView reads the touch slop from
        // ViewConfiguration.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no fling or overscroll: scrolling stops with the finger, unlike RecyclerView.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, clampScroll(getScrollY() + (int) (lastY - event.getY())));
        }
        lastY = event.getY();
        return true;
    }

    /** Adapter: makes and binds the item views. a is its observer set, notified on data changes. */
    public abstract static class Adapter {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyItemChanged(int position) {
            a.c(position);
        }

        /** notifyItemChanged */
        public final void d(int position) {
            a.c(position);
        }
    }

    /** The adapter's observers: b = changed, c = item changed, d = item inserted, e = item removed. */
    public static final class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void b() {
            c(-1);
        }

        public void c(int position) {
            for (RecyclerView view : views) {
                view.pending(position);
            }
        }

        /**
         * An insertion or removal rebuilds every item, so nothing is animated, unlike
         * RecyclerView's default item animator.
         */
        public void d(int position) {
            b();
        }

        public void e(int position) {
            b();
        }
    }

    /** One item view and the adapter position it was bound at. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getPosition() {
            return position;
        }
    }

    /** Places items: spanCount columns, each item taking spanSize of them. */
    public abstract static class LayoutManager {
        public int spanCount() {
            return 1;
        }

        public int spanSize(int position) {
            return 1;
        }
    }
}
