/*
 * RecyclerView holder that keeps the row view in its own field for adapters to reach.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public ItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
