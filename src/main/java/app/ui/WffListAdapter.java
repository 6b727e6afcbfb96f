/*
 * Shows WffData entries in a grid with one footer after them. Positions below items.size() are
 * type 1 items, and the position equal to the size is the type 2 footer, which GridSpanLookup
 * reads to set span widths. Each item binds its name and a Glide-loaded, cropped preview with a
 * transition. Its install button is either disabled as "Coming Soon" or enabled as "Play Store",
 * depending on whether the store URL is blank. context and items must be set before the adapter is
 * attached, as WffListLoadCallback does.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.WffData;

import imagetransform.CropTransform;
import androidx.recyclerview.widget.RecyclerView;
import imagerequest.RequestOptionsBase;
import shared.PayloadHolder;
import imagetransition.DrawableTransition;

import java.util.ArrayList;

public final class WffListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * getItemCount and getItemViewType read this list with no null check.
     */
    public ArrayList<WffData> items;

    @Override
    public final int getItemCount() {
        // For example, 3 items give 4 rows: positions 0 to 2 are type 1 and position 3 is the
        // footer. An empty list gives the footer alone.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position >= this.items.size() ? 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types share ItemViewHolder. Only the inflated layout differs.
        View view = viewType == 2 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_us_footer, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.wff_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The type comes from the position being bound, which is set even while adapter updates
        // are pending.
        int viewType = getItemViewType(position);
        View view = viewHolder.itemView;
        if (viewType == 1) {
            WffData wffData = this.items.get(position);
            TextView nameTv = view.findViewById(R.id.name_tv);
            ShapeableImageView imgView = view.findViewById(R.id.preview_iv);
            MaterialButton installBtn = view.findViewById(R.id.install_btn);

            nameTv.setText(wffData.getAppName());

            com.bumptech.glide.RequestManager imageMgr = com.bumptech.glide.Glide.with(this.context);
            String imgUrl = wffData.getImageUrl();
            imageMgr.getClass();
            // The builder is created by hand with Drawable output, then given the image URL and a
            // CropTransform before loading into the preview.
            com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(imageMgr.glide, imageMgr, Drawable.class, imageMgr.context);
            RequestOptionsBase requestBuilder2 = requestBuilder.load(imgUrl);
            requestBuilder2.getClass();
            com.bumptech.glide.RequestBuilder requestBuilder3 = (com.bumptech.glide.RequestBuilder) requestBuilder2.transform(new CropTransform());
            DrawableTransition transition = new DrawableTransition();
            transition.factory = new PayloadHolder(12, false);
            requestBuilder3.transition(transition).into(imgView);
            // Both branches set text, icon and enabled state, so a recycled view never keeps the
            // previous item's button state.
            if (com.bumptech.glide.c_2.isBlank(wffData.getStoreUrl())) {
                installBtn.setText("Coming Soon");
                installBtn.setIcon(null);
                installBtn.setEnabled(false);
            } else {
                installBtn.setText("Play Store");
                installBtn.setIconResource(R.drawable.ic_play_store);
                installBtn.setEnabled(true);
                // A new listener carrying this item's WffData is attached on each bind, so a
                // recycled button acts for the item it now shows.
                installBtn.setOnClickListener(
                        new MultiActionClickListener(this, 7, wffData)
                );
            }
        } else if (getItemViewType(position) == 2) {
            // Only the footer gets left and right padding, from c_2.f(20.0f). The top and bottom
            // are set to zero.
            int sidePadding = (int) com.bumptech.glide.c_2.f(20.0f);
            view.setPadding(sidePadding, 0, sidePadding, 0);
        }
    }
}
