/*
 * Holds three untyped parts for one later result. The constructor takes the activity first but
 * stores it third, so callers must cast each field by its position.
 */
package helpers;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorGridAdapter;

import com.pelmetec.watchfaces.activity.MobileEditActivity;

/**
 * The colour editor's parts kept together for the colour screen's result: first the grid's
 * adapter, second the grid, third the editor.
 */
public final class ColorGridHelper {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Carried along; nothing here reads it.
     */
    public final int kind;

    public ColorGridHelper(MobileEditActivity activity, ColorGridAdapter adapter, RecyclerView grid, int kind) {
        this.first = adapter;
        this.second = grid;
        this.third = activity;
        this.kind = kind;
    }
}
