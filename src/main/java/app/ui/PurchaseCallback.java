/*
 * Reacts to billing updates for one of two screens, chosen by kind. On a general change the face
 * list refreshes its premium flag, ad loading and action buttons, and the buy screen rebuilds its
 * plans. On a message carrying a product id, each screen checks it against the purchase it started
 * and confirms a match to the user.
 */
package app.ui;

import android.view.LayoutInflater;
import android.widget.Toast;

import ads.AdManager;

import billing.BillingManager;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;

import listeners.StringListener;

public final class PurchaseCallback extends StringListener {
    /**
     * The owner is cast to FaceListActivity for 0 and to MwfBuyActivity otherwise, so a kind that
     * does not match the activity passed in throws ClassCastException.
     */
    public final int kind;
    public final BaseWatchActivity owner;

    public PurchaseCallback(BaseWatchActivity baseWatchActivity, int i10) {
        this.kind = i10;
        this.owner = baseWatchActivity;
    }

    @Override
    public final void notifyChanged() {
        int i10 = this.kind;
        BaseWatchActivity baseWatchActivity = this.owner;
        switch (i10) {
            case 0:
                FaceListActivity faceListActivity = (FaceListActivity) baseWatchActivity;
                AdManager adController = faceListActivity.adManager;
                String str_premium = "watch_faces_plus";
                // Ownership of watch_faces_plus sets the premium flag; when it is owned, pendingAd
                // is dropped before load is called with the current flag.
                boolean owned = BillingManager.isProductOwned(str_premium);
                adController.premium = owned;

                if (owned) {
                    adController.pendingAd = null;
                }
                adController.load(faceListActivity.context, faceListActivity.adCallback);
                faceListActivity.updateActionButtons();
                return;
            default:
                MwfBuyActivity mwfBuyActivity = (MwfBuyActivity) baseWatchActivity;
                int i11 = MwfBuyActivity.INITIAL_MODE;
                // Any non-zero kind rebuilds the buy screen's plan rows on each change.
                mwfBuyActivity.setupPlans();
                return;
        }
    }

    @Override
    public final void onMessage(String str) {
        switch (this.kind) {
            case 0:
                FaceListActivity faceListActivity = (FaceListActivity) this.owner;
                AdManager adController = faceListActivity.adManager;
                String str_premium = "watch_faces_plus";
                boolean owned = BillingManager.isProductOwned(str_premium);
                adController.premium = owned;

                if (owned) {
                    adController.pendingAd = null;
                }

                faceListActivity.updateActionButtons();
                // pendingTag holds the product id stored by PurchaseQueryTask kind 0 when the
                // purchase started. Only a matching id shows the success toast, and clearing it
                // stops a repeated message from toasting again.
                if (str.equals(faceListActivity.pendingTag)) {
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(faceListActivity.context, R.string.buy_success_msg, 1).show();
                    faceListActivity.pendingTag = null;
                    return;
                }
                return;
            default:
                MwfBuyActivity mwfBuyActivity = (MwfBuyActivity) this.owner;
                // pendingSkuId is stored by PurchaseQueryTask kinds 1 to 4. On a match the custom
                // toast is shown, the id is cleared, and the activity finishes with result -1
                // (RESULT_OK) and its original intent.
                if (str.equals(mwfBuyActivity.pendingSkuId)) {
                    Toast toast = new Toast(mwfBuyActivity.context);
                    toast.setView(LayoutInflater.from(mwfBuyActivity.context).inflate(R.layout.purchase_toast, null));
                    // 48 is Gravity.TOP; the y offset is 50 passed through c_2.f.
                    toast.setGravity(48, 0, (int) com.bumptech.glide.c_2.f(50.0f));
                    toast.setDuration(1);
                    toast.show();
                    mwfBuyActivity.pendingSkuId = null;
                    mwfBuyActivity.setResult(-1, mwfBuyActivity.getIntent());
                    mwfBuyActivity.finishActivity(null);
                    return;
                }
                return;
        }
    }
}
