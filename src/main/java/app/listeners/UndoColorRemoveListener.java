package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import colors.ColorGridAdapter;
import com.pelmetec.watchfaces.commons.data.ColorPref;

/**
 * Undo of a colour removal: the colour goes back into the grid at its old position.
 */
public final class UndoColorRemoveListener implements View.OnClickListener {
    public final RecyclerView recycler;
    public final int position;
    public final ColorPref colorPref;

    public UndoColorRemoveListener(RecyclerView recycler, int position, ColorPref colorPref) {
        this.recycler = recycler;
        this.position = position;
        this.colorPref = colorPref;
    }

    @Override
    public void onClick(View view) {
        ColorGridAdapter adapter = (ColorGridAdapter) recycler.getAdapter();
        adapter.items.add(position, colorPref);
        adapter.a.d(position);
        recycler.Z(position);
    }
}
