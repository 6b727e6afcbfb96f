/*
 * Single click listener whose action depends on kind, with target and payload cast to types that
 * differ per kind. Kind 0 sets a gradient orientation. Kinds 1 and 7 (the default branch) hand a
 * package name to openStorePage. Kind 2 handles an ad and a dialog. Kinds 3 to 5 start product
 * queries. Kind 6 opens the store on the watch. Callers must pair each kind with matching objects,
 * or the casts throw ClassCastException.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdManager;

import billing.BillingManager;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.activity.AddColorActivity;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.commons.data.WffData;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 stores the chosen orientation on the color activity and redraws its
                // preview.
                AddColorActivity addColorActivity = (AddColorActivity) this.target;
                GradientDrawable.Orientation orientation = (GradientDrawable.Orientation) this.payload;
                addColorActivity.gradientOrientation = orientation;
                addColorActivity.updatePreview();
                break;
            }
            case 1: {
                String packageName = ((WffData) this.payload).getPackageName();
                // Kind 1 reaches the Context through the ResponseCallback's host, which must be a
                // FaceListActivity.
                com.bumptech.glide.c_2.openStorePage(((FaceListActivity) ((ResponseCallback) this.target).host).context, packageName);
                break;
            }
            case 2: {
                FaceListActivity faceListActivity = (FaceListActivity) this.target;
                AdManager adManager = faceListActivity.adManager;
                a7.a_2 adCallback = faceListActivity.adCallback;
                au ad = adManager.ad;
                // Only when the manager holds an ad: an AdCallback is stored into it before ad.b
                // is called with the activity and a RewardListener. The dialog is dismissed
                // whether or not an ad was present.
                if (ad != null) {
                    AdCallback callback = new AdCallback(adManager, faceListActivity, adCallback);
                    ad.c.a = callback;
                    ad.b(faceListActivity, new v9.RewardListener(5, adManager, adCallback, false));
                }
                ((dialogs.PopupDialog) this.payload).dismiss();
                break;
            }
            case 3: {
                PremiumBannerHolder premiumBannerHolder = (PremiumBannerHolder) this.target;
                FaceListActivity faceListActivity2 = premiumBannerHolder.activity;
                BillingManager billingManager = faceListActivity2.purchaseManager;
                String str = ((playbilling.Purchase2) this.payload).productId;
                PurchaseQueryTask purchaseQueryTask = new PurchaseQueryTask(0, this);
                // Kind 3 queries the payload's product as "inapp" with a follow-up task of kind 0,
                // then dismisses the banner dialog straight away without waiting for the query.
                billingManager.queryProduct(str, "inapp", new PurchaseFlowHolder(billingManager, faceListActivity2, purchaseQueryTask, 1));
                premiumBannerHolder.dialog.dismiss();
                break;
            }
            case 4: {
                MwfBuyActivity mwfBuyActivity = (MwfBuyActivity) ((PurchaseFlowHolder) this.target).billing;
                BillingManager billingManager2 = mwfBuyActivity.billing;
                String str2 = ((playbilling.Purchase2) this.payload).productId;
                PurchaseQueryTask purchaseQueryTask2 = new PurchaseQueryTask(3, this);
                // Kind 4 does the same query for MwfBuyActivity, reached through a
                // PurchaseFlowHolder, with task kind 3 and no dialog to dismiss.
                billingManager2.queryProduct(str2, "inapp", new PurchaseFlowHolder(billingManager2, mwfBuyActivity, purchaseQueryTask2, 1));
                break;
            }
            case 5: {
                MwfBuyActivity mwfBuyActivity2 = (MwfBuyActivity) ((PurchaseFlow) this.target).target;
                BillingManager billingManager3 = mwfBuyActivity2.billing;
                // Kind 5 reads the product id from ProductDetailsHolder, reaches the activity
                // through PurchaseFlow, and uses task kind 4.
                String str3 = (String) ((products.ProductDetailsHolder) this.payload).productId;
                PurchaseQueryTask purchaseQueryTask3 = new PurchaseQueryTask(4, this);
                billingManager3.queryProduct(str3, "inapp", new PurchaseFlowHolder(billingManager3, mwfBuyActivity2, purchaseQueryTask3, 1));
                break;
            }
            case 6: {
                OnboardActivity onboardActivity = (OnboardActivity) this.target;
                // Kind 6 expects a String payload for the watch and shows a long toast telling the
                // user to check the watch.
                f4_2.openStoreOnWatch(onboardActivity.appContext, (String) this.payload);
                Toast.makeText(onboardActivity.appContext, "Check your watch to continue installation", Toast.LENGTH_LONG).show();
                break;
            }
            default:
                String packageName2 = ((WffData) this.payload).getPackageName();
                // Every other kind behaves like kind 1, but takes its Context from a
                // WffListAdapter.
                com.bumptech.glide.c_2.openStorePage(((WffListAdapter) this.target).context, packageName2);
                break;
        }
    }
}
