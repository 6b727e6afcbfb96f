/*
 * Loads the WFF list for a WffListActivity, reached through the TabSelectListener's host. On
 * success it hides progressView and fills a new WffListAdapter with the response list. It lays the
 * adapter out with GridSpanLookup mode 2, so the footer spans 2 columns and items 1, then fades
 * the list in and the spinner out. With no internet, progressView is shown instead and the spinner
 * faded out.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.measurement.ApiCallback;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.WffListActivity;
import com.pelmetec.watchfaces.commons.data.WffData;

import tabs.TabSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class WffListLoadCallback extends ApiCallback {
    public final TabSelectListener tabs;
    public final View progressView;
    public final View spinnerView;

    public WffListLoadCallback(
            TabSelectListener tabs, View progressView, View spinnerView
    ) {
        super(6);
        this.tabs = tabs;
        this.progressView = progressView;
        this.spinnerView = spinnerView;
    }

    @Override
    public final void onNoInternet() {
        this.progressView.setVisibility(View.VISIBLE);
        com.bumptech.glide.c_2.fadeOut(this.spinnerView);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        this.progressView.setVisibility(View.GONE);
        // The host must be a WffListActivity or this cast throws.
        WffListActivity activity = (WffListActivity) this.tabs.host;
        @SuppressWarnings("unchecked")
        List<WffData> wffList = (List<WffData>) response.body();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mwf_grid);

        Context context = activity.context;
        WffListAdapter adapter = new WffListAdapter();
        // Each successful response builds a fresh adapter that replaces the one on the grid.
        adapter.items = new ArrayList<>();
        adapter.context = context;
        adapter.items.addAll(wffList);

        GridLayoutManager mLayoutManager = new GridLayoutManager();
        mLayoutManager.setSpanSizeLookup(new GridSpanLookup(2, adapter));
        list.setLayoutManager(mLayoutManager);

        list.setAdapter(adapter);
        com.bumptech.glide.c_2.fadeIn(list, 300L);
        com.bumptech.glide.c_2.fadeOut(this.spinnerView);
    }
}
