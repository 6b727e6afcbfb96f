/*
 * Receives the face list response for the home activity, which is reached through the
 * OnboardCallback's ActivityRef. It builds an MwfListAdapter from the list, the installed face,
 * the billing manager and a header flag, then swaps the grid in. The first successful load per
 * activity also schedules a follow-up task one second later.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.ActivityHandlerTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.measurement.ApiCallback;

import billing.BillingManager;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.commons.data.MwfData;

import java.util.ArrayList;
import java.util.List;

import refs.ActivityRef;

import app.adapter.WrapperAdapter;

/**
 * Fills the home screen face grid. onNoInternet shows the no-internet view; onSuccess hides it and
 * attaches a new adapter built from the response list
 */
public final class FaceGridLoadCallback extends ApiCallback {
    /**
     * callback is the no-internet view, activity wraps the home activity, and nodes is passed to
     * fadeOut by both handlers.
     */
    public final OnboardCallback holder;
    public final MwfData data;

    public FaceGridLoadCallback(OnboardCallback onboardCallback, MwfData mwfData) {
        super(6);
        this.holder = onboardCallback;
        this.data = mwfData;
    }

    @Override
    public final void onNoInternet() {
        OnboardCallback onboardCallback = this.holder;
        ((View) onboardCallback.callback).setVisibility(View.VISIBLE);
        com.bumptech.glide.c_2.fadeOut((View) onboardCallback.nodes);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // The response body is cast to List, and the ArrayList copy below throws
        // if it is null
        OnboardCallback onboardCallback = this.holder;
        ((View) onboardCallback.callback).setVisibility(View.GONE);
        // The activity is reached only through ActivityRef.target; this callback keeps no direct
        // reference to it.
        ActivityRef activityRef = (ActivityRef) onboardCallback.activity;
        MobileHomeActivityV36 mobileHomeActivityV36 = (MobileHomeActivityV36) activityRef.target;
        List list = (List) response.body();

        RecyclerView faceGrid = (RecyclerView) mobileHomeActivityV36.findViewById(R.id.faces_grid);
        Context context = mobileHomeActivityV36.context;
        MwfData mwfData = this.data;
        // The adapter's header is shown only when the stored face is not active.
        boolean showHeader = !mwfData.isActive();
        BillingManager billingManager = mobileHomeActivityV36.billingManager;

        MwfListAdapter adapter = new MwfListAdapter();
        adapter.items = new ArrayList<>();
        adapter.context = context;
        adapter.installedFace = mwfData;
        adapter.showHeader = showHeader;
        adapter.purchases = billingManager;
        // The response list is copied, so later changes to it do not reach the adapter.
        adapter.items = new ArrayList<>(list);
        // The activity keeps this adapter as feedAdapter; each later success replaces it with a
        // fresh one.
        mobileHomeActivityV36.feedAdapter = adapter;

        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        // Span sizes per position come from a GridSpanLookup built with tag 1 and the activity.
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(1, mobileHomeActivityV36));
        faceGrid.setLayoutManager(gridLayoutManager);
        adapter.imageLoader = new WrapperAdapter(mobileHomeActivityV36);
        faceGrid.setAdapter(adapter);
        com.bumptech.glide.c_2.fadeIn(faceGrid, 300L);
        com.bumptech.glide.c_2.fadeOut((View) onboardCallback.nodes);

        // Runs the delayed follow-up only once per activity
        if (!mobileHomeActivityV36.loaded) {
            mobileHomeActivityV36.loaded = true;
            // loaded is set before posting, so any later onSuccess skips this block even while the
            // 1000 ms delay is still pending. The posted task is an ActivityHandlerTask tagged 29.
            mobileHomeActivityV36.handler.postDelayed(new ActivityHandlerTask(29, mobileHomeActivityV36), 1000L);
        }
    }
}
