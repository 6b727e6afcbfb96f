/*
 * Handles a tap on a face row for one of two adapters, chosen by which constructor built the
 * listener. A saved-faces tap moves a single visible highlight to this row and records the face on
 * the adapter. A home-grid tap starts FaceListActivity for the face's design.
 */
package views;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FaceListAdapter;
import app.ui.SavedFaceListAdapter;
import app.ui.ItemViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;

/**
 * Tap on a face row. In the saved-faces grid (SavedFaceListAdapter) the row's highlight moves to it and
 * the adapter's listener hears of the face. In the home grid (FaceListAdapter) the tapped design's
 * face list opens.
 */
public final class FaceClickListener implements View.OnClickListener {
    /**
     * Kept as the common adapter base type; onClick tells the two cases apart by checking its
     * runtime class.
     */
    public final RecyclerView.Adapter adapter;
    public final FaceData face;
    /**
     * The highlight overlay in the saved grid, the preview image in the home grid; only the saved
     * branch uses it.
     */
    public final View view;
    public final ItemViewHolder holder;

    public FaceClickListener(SavedFaceListAdapter adapter, FaceData face, View highlight, ItemViewHolder holder) {
        this.adapter = adapter;
        this.face = face;
        this.view = highlight;
        this.holder = holder;
    }

    public FaceClickListener(FaceListAdapter adapter, FaceData face, ShapeableImageView preview, ItemViewHolder holder) {
        this.adapter = adapter;
        this.face = face;
        this.view = preview;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter instanceof SavedFaceListAdapter) {
            SavedFaceListAdapter list = (SavedFaceListAdapter) adapter;
            // Hides the previous highlight unless it is this same view, so at most one stays
            // visible; on the first tap highlightView is null and nothing is hidden.
            if (list.highlightView != null && list.highlightView != view) {
                list.highlightView.setVisibility(View.GONE);
            }
            view.setVisibility(View.VISIBLE);
            // The adapter keeps this view so the next tap on another row can hide it.
            list.highlightView = view;
            list.selectedId = face.getId();
            // The listener is optional; with none set, the highlight and selectedId still change.
            if (list.listener != null) {
                list.listener.onFaceSelected(face, view);
            }
        } else {
            // The stroke stays on the live face's design; the tap opens the tapped design's faces.
            Intent intent = new Intent(v.getContext(), FaceListActivity.class);
            // The face id is passed as text, e.g. 42 becomes "42", so the receiver must read a
            // String extra.
            intent.putExtra("rendererId", String.valueOf(face.getFaceId()));
            Context context = v.getContext();
            // A scene transition needs an Activity. Any other context, such as an application
            // context, starts the activity with FLAG_ACTIVITY_NEW_TASK, which Android requires
            // outside an activity.
            if (context instanceof Activity) {
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
