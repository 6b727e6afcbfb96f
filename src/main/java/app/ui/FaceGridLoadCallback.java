package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.j_2;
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
    public final OnboardCallback holder;
    public final MwfData data;

    public FaceGridLoadCallback(OnboardCallback onboardCallback, MwfData mwfData) {
        super(6);
        this.holder = onboardCallback;
        this.data = mwfData;
    }

    @Override
    public final void onNoInternet() {
        // 0 is View.VISIBLE
        OnboardCallback onboardCallback = this.holder;
        ((View) onboardCallback.callback).setVisibility(0);
        com.bumptech.glide.c_2.j((View) onboardCallback.nodes);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // 8 is View.GONE. The response body is cast to List, and the ArrayList copy below throws
        // if it is null
        OnboardCallback onboardCallback = this.holder;
        ((View) onboardCallback.callback).setVisibility(8);
        ActivityRef activityRef = (ActivityRef) onboardCallback.activity;
        MobileHomeActivityV36 mobileHomeActivityV36 = (MobileHomeActivityV36) activityRef.target;
        List list = (List) response.body();
        int defaultTab = MobileHomeActivityV36.DEFAULT_TAB;

        RecyclerView faceGrid = (RecyclerView) mobileHomeActivityV36.findViewById(R.id.faces_grid);
        Context context = mobileHomeActivityV36.context;
        MwfData mwfData = this.data;
        // The adapter header shows only while the installed MwfData is not active
        boolean enableClick = !mwfData.isActive();
        BillingManager billingManager = mobileHomeActivityV36.faceHelper;

        FaceListAdapter3 faceListAdapter3 = new FaceListAdapter3();
        faceListAdapter3.items = new ArrayList<>();
        faceListAdapter3.context = context;
        faceListAdapter3.installedFace = mwfData;
        faceListAdapter3.showHeader = enableClick;
        faceListAdapter3.watchSyncHelper = billingManager;
        // The adapter keeps its own copy, so later changes to the response list do not reach the
        // grid
        faceListAdapter3.items = new ArrayList<>(list);
        mobileHomeActivityV36.feedHelper = faceListAdapter3;

        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(1, mobileHomeActivityV36));
        faceGrid.setLayoutManager(gridLayoutManager);
        FaceListAdapter3 faceListAdapter32 = mobileHomeActivityV36.feedHelper;
        faceListAdapter32.imageLoader = new WrapperAdapter(mobileHomeActivityV36);
        faceGrid.setAdapter(faceListAdapter32);
        com.bumptech.glide.c_2.i(faceGrid, 300L);
        com.bumptech.glide.c_2.j((View) onboardCallback.nodes);

        // Runs the delayed follow-up only once per activity
        MobileHomeActivityV36 mobileHomeActivityV362 = (MobileHomeActivityV36) activityRef.target;
        if (!mobileHomeActivityV362.loaded) {
            mobileHomeActivityV362.loaded = true;
            mobileHomeActivityV362.handler.postDelayed(new j_2(29, mobileHomeActivityV362), 1000L);
        }
    }
}
