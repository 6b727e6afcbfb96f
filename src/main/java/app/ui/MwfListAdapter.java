/*
 * Binds the watch-face catalogue list. It holds a header row whose buttons act on the installed
 * face, then one row per catalogue face, then a footer whose alerts button fades out once
 * notifications are allowed. Each face row shows the name, the first preview image and an install
 * button. The button's label and state come from the face's APK URL, its package and version
 * compared with installedFace, and whether its SKU is owned. getItemViewType maps positions to 2,
 * 1 and 3, onCreateViewHolder inflates a layout for each type, and onBindViewHolder fills it in.
 * While binding, the row that matches the installed package records its adapter position in
 * installingPosition, which HeaderClickListener later sends to MwfPushActivity.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.WrapperAdapter;

import billing.BillingManager;

import shared.PayloadHolder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.MwfData;

import compat.ReceiverUtils;

import imagetransform.CropTransform;

import imagetransition.DrawableTransition;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows are a header at position 0, items at 1..size, and a footer at size + 1. For example, 3
 * items give 5 rows, with the footer at position 4.
 */
public final class MwfListAdapter extends RecyclerView.Adapter {

    /**
     * Read by HeaderClickListener, which takes the home activity from it.
     */
    public WrapperAdapter imageLoader;
    /**
     * Compared by package name on every face row that has an APK URL, so it must be set before
     * those rows bind.
     */
    public MwfData installedFace;
    /**
     * Indexes here are adapter positions minus one, because of the header row.
     */
    public ArrayList items;
    /**
     * Adapter position, not items index, of the last bound row whose package matches
     * installedFace. It stays 0 until such a row is bound.
     */
    public int installingPosition;
    public BillingManager purchases;
    /**
     * Used for image loading, colours, the permission check and the blank header view.
     */
    public Context context;
    /**
     * Only takes effect for header holders created after it is set.
     */
    public boolean showHeader;

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer. items must be non-null.
        return this.items.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        View itemView = holder.itemView;
        if (this.getItemViewType(position) == 1) {
            // Item rows are offset by one for the header, so position 1 reads index 0.
            MwfData item = (MwfData) this.items.get(position - 1);
            TextView nameTextView = itemView.findViewById(R.id.name_tv);
            ShapeableImageView imageView = itemView.findViewById(R.id.preview_iv);
            MaterialButton button = itemView.findViewById(R.id.install_btn);
            nameTextView.setText(item.getAppName());
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            // Only the first image is shown, so getImageUrls() must hold at least one entry.
            String imageUrl = item.getImageUrls()[0];
            // The image is cropped by CropTransform before it is loaded into the row's image view.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) new com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageUrl).transform(new CropTransform());
            DrawableTransition transitionOptions = new DrawableTransition();
            transitionOptions.factory = new PayloadHolder(12, false);
            request.transition(transitionOptions).into(imageView);
            // The image and the button get separate PageClickListener instances: the image's holds
            // the image view, and the button's holds the view holder.
            imageView.setOnClickListener(new PageClickListener(this, item, imageView));
            // The enabled state and text colour are reset on every bind because holders are
            // recycled, so a row last shown as Coming Soon would otherwise stay disabled and gray.
            button.setEnabled(true);
            button.setTextColor(context.getColor(R.color.whitish_gray));
            // When c_2.isBlank holds for the APK URL, the row is shown disabled as Coming Soon.
            if (com.bumptech.glide.c_2.isBlank(item.getApkUrl())) {
                button.setIcon(null);
                button.setText("Coming Soon");
                button.setEnabled(false);
                button.setTextColor(context.getColor(R.color.gray));
            } else if (item.getPackageName().equals(installedFace.getPackageName())) {
                this.installingPosition = position;
                // An update is offered only when the listed version is strictly newer.
                if (this.installedFace.getApkVersion() < item.getApkVersion()) {
                    button.setText("Apply Update");
                    button.setIconResource(R.drawable.ic_check);
                } else {
                    button.setIcon(null);
                    button.setText("Applied");
                    button.setEnabled(false);
                }
            } else {
                // Owned and unowned SKUs share the same label and differ only in icon and tint.
                if (!com.bumptech.glide.c_2.isBlank(item.getSkuId())) {
                    String sku = item.getSkuId();
                    // Ownership is a static lookup by SKU, so a locked face still gets the Set on
                    // Watch label, with a warning-tinted lock icon.
                    if (!BillingManager.isProductOwned(sku)) {
                        button.setIconResource(R.drawable.ic_lock);
                        button.setIconTintResource(R.color.warning);
                        button.setText("Set on Watch");
                    } else {
                        button.setIconTintResource(R.color.whitish_gray);
                        button.setIconResource(R.drawable.ic_check);
                        button.setText("Set on Watch");
                    }
                } else {
                    button.setIconTintResource(R.color.whitish_gray);
                    button.setIconResource(R.drawable.ic_check);
                    button.setText("Set on Watch");
                }
            }
            // The click listener is attached on every item row, including disabled ones.
            button.setOnClickListener(new PageClickListener(this, holder, item));

        } else if (this.getItemViewType(position) == 2) {
            MaterialButton actionView = itemView.findViewById(R.id.action_btn);
            MaterialButton cancelView = itemView.findViewById(R.id.cancel_btn);
            // A hidden header is a bare View, so its buttons are absent. Only actionView is
            // checked, so cancelView is assumed to be present with it.
            if (actionView != null) {
                // Both buttons get a new listener on each bind, with kind 0 for the action button
                // and kind 1 for cancel.
                actionView.setOnClickListener(new HeaderClickListener(this, 0));
                cancelView.setOnClickListener(new HeaderClickListener(this, 1));
            }
        } else if (this.getItemViewType(position) == 3) {
            // The footer's alerts button is shown only while notification permission is still
            // missing on API 33 or later.
            View footerButton = itemView.findViewById(R.id.alerts_btn);
            // Below API 33 notifications need no runtime permission, so the footer is treated as
            // granted.
            if (Build.VERSION.SDK_INT < 33 || ReceiverUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                com.bumptech.glide.c_2.fadeOut(footerButton);
            } else {
                com.bumptech.glide.c_2.fadeIn(footerButton);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        // viewType 2 is the header, 3 the footer, and anything else a face row.
        if (viewType == 2) {
            // showHeader is read only when the header holder is created, and a blank View stands
            // in when it is false.
            itemView = this.showHeader ?
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mwf_list_header, viewGroup, false) :
                    new View(this.context);
        } else if (viewType == 3) {
            // The footer layout does not depend on state, so it is always the same inflated view.
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_footer, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mwf_list_item, viewGroup, false);
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 0 gives 2, positions 1 to 3 give 1 and position 4 gives 3. With
        // no items, position 1 is already the footer.
        if (position == 0) {
            return 2;
        } else if (position >= this.items.size() + 1) {
            return 3;
        } else {
            return 1;
        }
    }
}
