/*
 * Shows saved faces as a grid. Each face is drawn in its own WatchFaceView, with a highlight when
 * its id equals selectedId and a star chosen from its category and free flag. Every bind installs
 * a FaceClickListener holding the adapter, the face, its highlight view and the holder, while
 * selectedId and highlightView are the adapter state that marks which row is selected.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callbacks.ResultCallback;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import faces.FaceFactory;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import views.FaceClickListener;

/**
 * Grid of face_list_item rows. faces must be set before the first layout, because getItemCount
 * reads it directly
 */
public final class SavedFaceListAdapter extends RecyclerView.Adapter {
    /**
     * When true, no row shows a star, whatever the face.
     */
    public boolean hideStar;
    /**
     * Set only while binding the selected face, and nothing in this class clears it.
     */
    public View highlightView;
    public ResultCallback listener;
    public ArrayList faces;
    /**
     * Compared with each face's id, so a value that matches no face leaves every highlight hidden.
     */
    public long selectedId;

    @Override
    public final int getItemCount() {
        return this.faces.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        View itemView = itemViewHolder.itemView;
        WatchFaceView watchFaceView = (WatchFaceView) itemView.findViewById(R.id.wf_view);
        View highlight = itemView.findViewById(R.id.highlight);
        View starIcon = itemView.findViewById(R.id.star_icon);
        // The item is taken from the holder's own position, not from the position argument
        FaceData faceData = (FaceData) this.faces.get(itemViewHolder.getPosition());
        watchFaceView.setFaceData(faceData);
        // The selected face shows its highlight and becomes highlightView, so that field holds the
        // last selected row that was bound
        if (this.selectedId == faceData.getId()) {
            highlight.setVisibility(View.VISIBLE);
            this.highlightView = highlight;
        } else {
            // Both branches set the visibility because recycled rows keep whatever state they had
            // before.
            highlight.setVisibility(View.GONE);
        }
        // The star is hidden for a free face outside the premium categories, or for every face
        // when hideStar is set. A free face in a premium category still shows it
        if (!FaceFactory.isPremium(faceData.getCategory()) && faceData.isFree() || this.hideStar) {
            starIcon.setVisibility(View.GONE);
        } else {
            starIcon.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind, so it always refers to this bind's face and
        // highlight view.
        itemView.setOnClickListener(new FaceClickListener(this, faceData, highlight, itemViewHolder));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_list_item, parent, false);
        return new ItemViewHolder(inflated);
    }
}
