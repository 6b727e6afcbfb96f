/*
 * Handles clicks on MwfListAdapter items, and the constructor used fixes the mode. Mode 0 is bound
 * to a preview image. It loads a randomly chosen image URL of the face into that image through
 * Glide, with a crop transform and a transition. Mode 1 is bound to an item's view holder and
 * hands the face to the home activity's launchers. Faces with an unowned SKU open the buy screen
 * and the rest open the push screen, each with the face data and two positions.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import billing.BillingManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.activity.MwfPushActivity;
import com.pelmetec.watchfaces.commons.data.MwfData;
import imagerequest.RequestOptionsBase;
import imagetransform.CropTransform;
import imagetransition.DrawableTransition;
import shared.PayloadHolder;

import java.util.concurrent.ThreadLocalRandom;

public final class PageClickListener implements View.OnClickListener {
    public final int mode;
    public final MwfListAdapter host;
    public final MwfData data;
    public final Object target;

    public PageClickListener(MwfListAdapter host, MwfData data, ShapeableImageView imageView) {
        mode = 0;
        this.host = host;
        this.data = data;
        this.target = imageView;
    }

    public PageClickListener(MwfListAdapter host, ItemViewHolder itemViewHolder,
                             MwfData data) {
        mode = 1;
        this.host = host;
        target = itemViewHolder;
        this.data = data;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0:
                // The lower bound 1 skips the first URL, so only indices 1 to length-1 are shown.
                // A face with a single URL keeps showing it.
                int currentPosition = data.getImageUrls().length < 2 ? 0 : ThreadLocalRandom.current().nextInt
                        (1, data.getImageUrls().length);
                // The request is built directly from the request manager's Glide instance and
                // context, loading the URL as a Drawable.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(host.context);
                String imageUrl = data.getImageUrls()[currentPosition];
                RequestOptionsBase options = new com.bumptech.glide.RequestBuilder(requestManager.glide, requestManager,
                        Drawable.class, requestManager.context).load(imageUrl);
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) options.transform(new CropTransform());
                DrawableTransition transition = new DrawableTransition();
                transition.factory = new PayloadHolder(12, false);
                // Loading into the image view stored at construction replaces what it currently
                // shows.
                request.transition(transition).into((ShapeableImageView) target);
                break;
            default:
                // Nothing happens while the adapter has no imageLoader. Its object is cast to
                // MobileHomeActivityV36, so the adapter must be hosted by that activity.
                if (host.imageLoader != null) {
                    // The position is read at click time, so it reflects moves since binding. It
                    // is RecyclerView's -1 if the holder is no longer bound.
                    int faceNum = ((ItemViewHolder) target).getAdapterPosition();
                    int installingPos = host.installingPosition;
                    MobileHomeActivityV36 homeActivity = (MobileHomeActivityV36) host.imageLoader.getObject();
                    // A face with a blank SKU, or one BillingManager reports as owned, goes to the
                    // push screen. Any other goes to the buy screen. Both launches carry the same
                    // three extras.
                    if (!com.bumptech.glide.c_2.isBlank(data.getSkuId()) && !BillingManager.isProductOwned(data.getSkuId()))
                        homeActivity.notificationLauncher.launch(new Intent(homeActivity.context, MwfBuyActivity.class)
                                .putExtra("mwfData", data)
                                .putExtra("activePos", installingPos)
                                .putExtra("position", faceNum));
                    else
                        homeActivity.alertsPermissionLauncher.launch(new Intent(homeActivity.context, MwfPushActivity.class)
                                .putExtra("mwfData", data)
                                .putExtra("activePos", installingPos)
                                .putExtra("position", faceNum));
                }
                break;
        }
    }
}
