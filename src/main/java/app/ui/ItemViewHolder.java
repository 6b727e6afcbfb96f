package app.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Keeps the item view in its own field for binding.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public final View itemView;

    public ItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
