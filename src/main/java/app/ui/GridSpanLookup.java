package app.ui;

import com.pelmetec.watchfaces.activity.MobileHomeActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;

/**
 * Maps each position to 1 for view type 1 and to 2 for type 2 (also type 3 in mode 1). Any other
 * type gives -1. mode 0 reads facesAdapter, 1 reads feedAdapter, and any other mode reads a
 * WffListAdapter.
 */
public final class GridSpanLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final int mode;
    public final Object owner;

    public GridSpanLookup(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        int result;
        switch (this.mode) {
            case 0:
                int viewType = ((MobileHomeActivity)owner).facesAdapter.getItemViewType(position);
                result = 1;
                if (viewType != 1) {
                    result = viewType != 2 ? -1 : 2;
                }
                break;
            case 1:
                int viewType1 = ((MobileHomeActivityV36)owner).feedAdapter.getItemViewType(position);
                result = 1;
                if (viewType1 != 1) {
                    result = viewType1 != 2 && viewType1 != 3 ? -1 : 2;
                }
                break;
            default:
                int viewType2 = ((WffListAdapter) owner).getItemViewType(position);
                result = 1;
                if (viewType2 != 1) {
                    result = viewType2 != 2 ? -1 : 2;
                }
                break;
        }
        return result;
    }
}
