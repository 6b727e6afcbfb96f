/*
 * On click, inserts a fixed ColorPref into a color grid at a fixed position and scrolls the list
 * to it. Nothing happens when the RecyclerView has no adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorGridAdapter;

import com.pelmetec.watchfaces.commons.data.ColorPref;

import java.util.ArrayList;

public final class ColorInsertClickListener implements View.OnClickListener {
    public final RecyclerView recyclerView;
    public final int position;
    public final ColorPref colorPref;

    public ColorInsertClickListener(RecyclerView recyclerView, int position, ColorPref colorPref) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.colorPref = colorPref;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = this.recyclerView;
        // The cast assumes the adapter is a ColorGridAdapter; any other adapter type throws.
        ColorGridAdapter adapter = (ColorGridAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            ColorPref colorPref = this.colorPref;
            ArrayList<ColorPref> arrayList = adapter.items;
            int i = this.position;
            // Inserting at an index shifts the later items right. A position larger than the list
            // size throws IndexOutOfBoundsException.
            arrayList.add(i, colorPref);
            adapter.a.d(i);
            recyclerView.scrollToPosition(i);
        }
    }
}
