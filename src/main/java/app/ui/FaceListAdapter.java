/*
 * RecyclerView adapter listing watch faces followed by one footer row. Each face row shows the
 * face's preview icon, outlines it when its id equals selectedId, and shows a star for premium
 * faces that are not owned. It also attaches a click listener built from the adapter, the face,
 * the image and the holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import billing.BillingManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.FaceData;

import faces.FaceFactory;

import java.util.ArrayList;

public final class FaceListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public a7.a_2 selectedFace;
    public long selectedId;
    public final float strokeWidth;
    public ShapeableImageView selectedImage;
    public final BillingManager purchases;
    public ArrayList faces = new ArrayList();

    public FaceListAdapter(ArrayList arrayList, BillingManager billingManager) {
        // Copies the caller's list, so later changes to that list do not affect the rows shown.
        this.faces = new ArrayList(arrayList);
        this.strokeWidth = com.bumptech.glide.c_2.f(2.0f);
        this.purchases = billingManager;
    }

    @Override
    public final int getItemCount() {
        // One extra item for the footer
        return this.faces.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions past the last face get view type 2 (the footer), and all others get type 1.
        return position >= this.faces.size() ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder listItem = (ItemViewHolder) holder;
        // The footer row is not bound at all. Its inflated layout is used as it is.
        if (getItemViewType(position) == 1) {
            View view = listItem.itemView;
            ShapeableImageView shapeableImageView = (ShapeableImageView) view.findViewById(R.id.face_preview);
            View starIcon = view.findViewById(R.id.star_icon);
            FaceData faceData = (FaceData) this.faces.get(position);
            shapeableImageView.setImageResource(FaceFactory.getCachedFace(faceData.getFaceId()).previewIconId);
            // The selected face gets the stroke and is remembered in selectedImage. All others get
            // a zero stroke, because recycled views may still carry the outline.
            if (this.selectedId == faceData.getFaceId()) {
                shapeableImageView.setStrokeWidth(this.strokeWidth);
                this.selectedImage = shapeableImageView;
            } else {
                shapeableImageView.setStrokeWidth(0.0f);
            }
            // The star is hidden for non-premium faces or owned ones. When purchases is null the
            // ownership check is skipped, so every premium face shows the star.
            if (!FaceFactory.isPremium(faceData.getFaceId()) || (this.purchases != null && BillingManager.isProductOwned("watch_face_" + faceData.getFaceId()))) {
                starIcon.setVisibility(View.GONE);
            } else {
                starIcon.setVisibility(View.VISIBLE);
            }
            // Setting the listener on each bind replaces the one left by the previous face when
            // the view is recycled.
            view.setOnClickListener(new views.FaceClickListener(this, faceData, shapeableImageView, listItem));
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates the footer layout, and any other type inflates the face item layout.
        View inflate = viewType == 2 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.wff_footer, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.renderer_list_item, parent, false);
        return new ItemViewHolder(inflate);
    }
}
