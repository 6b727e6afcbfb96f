/*
 * Serves as two unrelated listeners that share one owner field. kind is stored but never read
 * here, so each method relies on owner having the type it casts to: onSuccess needs an
 * ApplyPreviewClickListener, and onPurchasesResult needs a PurchaseQueryTask.
 */
package handlers;

import app.ui.ApplyPreviewClickListener;
import app.ui.PurchaseQueryTask;
import app.ui.ResponseCallback;


import billing.BillingManager;

import java.util.List;

import playbilling.BillingResult;
import playbilling.PurchasesListener;

import session.SessionProvider;

import shared.PayloadHolder;

import tasks.AsyncResult;

/**
 * Kind 20: once the config task has succeeded, downloads the face's preview package for the buy
 * screen (the reply goes to ResponseCallback 2). Kind 29: the subscriptions listener of a purchase
 * query.
 */
public final class IndexedCallback implements AsyncResult.OnSuccessListener, PurchasesListener {
    public final int kind;
    public final Object owner;

    public IndexedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        ApplyPreviewClickListener click = (ApplyPreviewClickListener) this.owner;
        // init must run before instance is read, since instance stays null until then; a later
        // call keeps the existing API.
        SessionProvider.init(click.activity.context);
        // The preview package of a face lives at preview/<package name> on the catalogue server.
        SessionProvider.instance.download("preview/" + click.data.getPackageName())
                .enqueue(new ResponseCallback(2, new PayloadHolder(click)));
    }

    @Override
    public void onPurchasesResult(BillingResult result, List purchases) {
        ((BillingManager) ((PurchaseQueryTask) this.owner).target).onPurchasesUpdated(result, purchases);
    }
}
