/*
 * Handles a pick in a popup list by mapping the row position through an index table, opening the
 * complication picker for that index and closing the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.pelmetec.watchfaces.activity.MobileEditActivity;

public final class ColorPopupItemClickListener implements AdapterView.OnItemClickListener {
    public final MobileEditActivity activity;
    public final int[] indices;
    public final ListPopupWindow popup;

    public ColorPopupItemClickListener(MobileEditActivity mobileEditActivity, int[] iArr, ListPopupWindow listPopupWindow) {
        this.activity = mobileEditActivity;
        this.indices = iArr;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Position must lie within the indices array, or this throws
        // ArrayIndexOutOfBoundsException.
        int index = this.indices[position];
        MobileEditActivity.showComplicationPicker(this.activity, index);
        this.popup.dismiss();
    }
}
