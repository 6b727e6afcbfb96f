package callbacks;

import android.view.View;

import app.ui.ApplyPreviewClickListener;
import app.ui.PurchaseQueryTask;

import billing.BillingManager;

import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;

import java.util.List;

import playbilling.BillingResult;
import playbilling.PurchasesListener;

import app.tasks.TaskFailureListener;

/**
 * Multi-role callback on one owner: the preview task's failure listener (owner
 * ApplyPreviewClickListener), the in-app purchases listener of a query (owner PurchaseQueryTask),
 * and the base of a face grid's tap handler (onFaceSelected).
 */
public class ResultCallback implements TaskFailureListener, PurchasesListener {
    public final Object owner;

    public ResultCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        ApplyPreviewClickListener click = (ApplyPreviewClickListener) this.owner;
        MwfBuyActivity.showLoadError(click.activity, click.label, click.view);
    }

    @Override
    public void onPurchasesResult(BillingResult result, List purchases) {
        ((BillingManager) ((PurchaseQueryTask) this.owner).target).onPurchasesUpdated(result, purchases);
    }

    /** A face of the grid was tapped. */
    public void onFaceSelected(FaceData face, View view) {
    }
}
