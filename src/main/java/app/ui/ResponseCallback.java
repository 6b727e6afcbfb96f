/*
 * Routes the success, failure and no-internet results of Retrofit calls by mode. On success, mode
 * 0 shows the install banner and modes 1 and the default rebuild group tabs from a key-to-title
 * map. Modes 2 and 3 save the body to a file and send it over a channel, "/chnl_preview_pkg" or
 * "/chnl_mwf_pkg", with mode 3 also keeping the push screen's status and downloading flag up to
 * date. Failures get special handling only in modes 2 and 3. No-internet changes the screen only
 * in modes 1 and 4.
 */
package app.ui;

import android.net.Uri;
import android.util.Pair;
import android.view.View;

import app.measurement.ApiCallback;

import channel.ChannelTransfer;

import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.activity.MwfPushActivity;
import com.pelmetec.watchfaces.activity.WffListActivity;
import com.pelmetec.watchfaces.commons.data.WffData;
import com.pelmetec.watchfaces.util.ResponseException;

import grouptabs.GroupTab;
import tabs.TabSelectListener;
import shared.PayloadHolder;
import wearable.ChannelApi;

import java.io.File;
import java.util.Map;

/**
 * One callback serves several requests. The mode must match the host, or the casts below throw.
 * Mode 0 takes a FaceListActivity, 1 a MobileHomeActivityV36, 2 a PayloadHolder holding an
 * ApplyPreviewClickListener, 3 a Pair whose first is the MwfPushActivity. Any other mode takes a
 * WffListActivity.
 */
public final class ResponseCallback extends ApiCallback {
    public final int mode;
    public final Object host;

    public ResponseCallback(int mode, Object host) {
        super(6);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        // Modes other than 2 and 3 fall back to the failure handling in ApiCallback.
        switch (mode) {
            case 2: {
                ApplyPreviewClickListener views = (ApplyPreviewClickListener) ((PayloadHolder) host).payload;
                // Shows the same load error that onSuccess shows for a null body or a failed save.
                MwfBuyActivity.showLoadError(views.activity, views.label, views.view);
                break;
            }
            case 3: {
                MwfPushActivity activity = (MwfPushActivity) ((Pair) host).first;
                // A ResponseException with code 401 shows install_play_msg. Any other error,
                // including other codes, shows error_msg. Both paths clear downloading.
                if (error instanceof ResponseException && ((ResponseException) error).getCode() == 401) {
                    activity.showStatus(activity.getString(R.string.install_play_msg), true);
                } else {
                    activity.showStatus(activity.getString(R.string.error_msg), true);
                }
                activity.downloading = false;
                break;
            }
            default:
                super.onFailure(call, error);
                break;
        }
    }

    @Override
    public void onNoInternet() {
        // Modes 1 and 4 show the no-internet view and fade out the loading layout. Every other
        // mode does nothing.
        switch (mode) {
            case 1: {
                MobileHomeActivityV36 activity = (MobileHomeActivityV36) this.host;
                activity.findViewById(R.id.no_internet_view).setVisibility(View.VISIBLE);
                com.bumptech.glide.c_2.fadeOut(activity.findViewById(R.id.loading_lt));
                break;
            }
            case 4: {
                WffListActivity activity = (WffListActivity) this.host;
                activity.findViewById(R.id.no_internet_view).setVisibility(View.VISIBLE);
                com.bumptech.glide.c_2.fadeOut(activity.findViewById(R.id.loading_lt));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        switch (mode) {
            case 0: {
                FaceListActivity activity = (FaceListActivity) this.host;
                WffData wffData = (WffData) response.body();
                // A null body, or a store URL for which c_2.isBlank returns true, leaves the banner and
                // the install button untouched.
                if (wffData != null && !com.bumptech.glide.c_2.isBlank(wffData.getStoreUrl())) {
                    // The install button gets a new listener carrying this wffData on every
                    // qualifying response, whether or not the banner is already shown.
                    View banner = activity.findViewById(R.id.wff_banner);
                    ((MaterialButton) activity.findViewById(R.id.install_btn)).setOnClickListener(
                            new MultiActionClickListener(this, 1, wffData)
                    );
                    // Skipped when the banner is already visible, so a repeated response does not
                    // call c_2.fadeIn again.
                    if (banner.getVisibility() != View.VISIBLE) {
                        com.bumptech.glide.c_2.fadeIn(banner, 300L);
                    }
                }
                break;
            }
            case 1: {
                MobileHomeActivityV36 activity = (MobileHomeActivityV36) this.host;
                @SuppressWarnings("unchecked")
                Map<String, String> tabMap = (Map<String, String>) response.body();
                TabSelectListener tabListener = activity.tabListener;
                if (tabMap != null) {
                    TabLayout tabs = (TabLayout) activity.findViewById(R.id.group_tabs);
                    // Removing before adding keeps tabListener registered once, even when a
                    // response is handled more than once.
                    tabs.removeOnTabSelectedListener(tabListener);
                    tabs.addOnTabSelectedListener(tabListener);
                    // Old tabs are cleared so a repeated response rebuilds the tabs rather than
                    // adding to them.
                    tabs.removeAllTabs();

                    int tabIndex = 0;
                    // Tabs follow the map's iteration order. For example, {"a": "All", "b":
                    // "Sports"} gives two tabs with tags a and b, selects the first and shows the
                    // layout. An empty map leaves no tabs.
                    for (Map.Entry<String, String> entry : tabMap.entrySet()) {
                        GroupTab tab = tabs.newTab();
                        tab.setText(entry.getValue());
                        tab.tag = entry.getKey();
                        // ConsumeLongClickListener returns true, so a long press on a tab is
                        // reported as handled.
                        tab.view.setOnLongClickListener(new ConsumeLongClickListener(1));
                        // The second argument is true only for the first tab added, when the count
                        // is still zero.
                        tabs.addTab(tab, tabs.getTabCount() == 0);
                        if (tabIndex == 0) {
                            tab.select();
                        }
                        tabIndex++;
                    }
                    // The layout is never hidden here, so with one entry it keeps whatever
                    // visibility it already had.
                    if (tabIndex > 1) {  // do not show tab layout when there is only one item
                        tabs.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 2: {
                // In this mode the host must be a PayloadHolder whose payload is an
                // ApplyPreviewClickListener.
                ApplyPreviewClickListener views = (ApplyPreviewClickListener) ((PayloadHolder) host).payload;
                Object body = response.body();
                // A null body and a false result from f4_2.saveBody both end in the same load error for
                // the item.
                if (body != null) {
                    // This file is the target given to f4_2.saveBody and then the Uri sent over
                    // the channel.
                    File outFile = com.bumptech.glide.c_2.downloadFile(views.activity.context);
                    if (f4_2.saveBody((okhttp3.ResponseBody) body, outFile)) {
                        work.UploadManager uploadManager = views.activity.uploadManager;
                        Uri uri = Uri.fromFile(outFile);
                        // The SettingsResultCallback gets this callback as host. The
                        // ChannelTransfer listener is added to the channel opened to the upload
                        // manager's node.
                        SettingsResultCallback transferCallback = new SettingsResultCallback(4, this);
                        ((ChannelApi) uploadManager.client).openChannel(
                                (String) uploadManager.nodeId, "/chnl_preview_pkg"
                        ).addListener(new ChannelTransfer(uploadManager, uri, transferCallback, 15));
                    } else {
                        MwfBuyActivity.showLoadError(views.activity, views.label, views.view);
                    }
                } else {
                    MwfBuyActivity.showLoadError(views.activity, views.label, views.view);
                }
                break;
            }
            case 3: {
                Object body = response.body();
                // In this mode the host is a Pair whose first element is the MwfPushActivity.
                MwfPushActivity activity = (MwfPushActivity) ((Pair) host).first;
                // downloading is read again after f4_2.saveBody. If it is false by then, nothing is
                // pushed and the error status is shown instead.
                if (activity.downloading && body != null) {
                    // A null body, or downloading already false, shows no_internet_msg rather than
                    // error_msg.
                    File outFile = com.bumptech.glide.c_2.downloadFile(activity.context);
                    boolean saveRes = f4_2.saveBody((okhttp3.ResponseBody) body, outFile);
                    if (activity.downloading && saveRes) {
                        // The status is shown before the channel opens. downloading stays true on
                        // this path.
                        activity.showStatus("Pushing to your Watch..", false);
                        work.UploadManager uploadManager = activity.uploadManager;
                        Uri uri = Uri.fromFile(outFile);
                        SettingsResultCallback transferCallback = new SettingsResultCallback(6, this);
                        ((ChannelApi) uploadManager.client).openChannel(
                                (String) uploadManager.nodeId, "/chnl_mwf_pkg"
                        ).addListener(new ChannelTransfer(uploadManager, uri, transferCallback, 14));
                    } else {
                        activity.showStatus(activity.getString(R.string.error_msg), true);
                        // Every mode 3 path that ends without a push clears downloading.
                        activity.downloading = false;
                    }
                } else {
                    activity.showStatus(activity.getString(R.string.no_internet_msg), true);
                    activity.downloading = false;
                }
                break;
            }
            default: {
                WffListActivity activity = (WffListActivity) this.host;
                @SuppressWarnings("unchecked")
                Map<String, String> tabMap = (Map<String, String>) response.body();
                TabSelectListener tabListener = activity.tabListener;
                if (tabMap != null) {
                    TabLayout tabs = (TabLayout) activity.findViewById(R.id.group_tabs);
                    tabs.removeOnTabSelectedListener(tabListener);
                    tabs.addOnTabSelectedListener(tabListener);
                    tabs.removeAllTabs();

                    int tabIndex = 0;
                    for (Map.Entry<String, String> entry : tabMap.entrySet()) {
                        GroupTab tab = tabs.newTab();
                        tab.setText(entry.getValue());
                        tab.tag = entry.getKey();
                        tab.view.setOnLongClickListener(new ConsumeLongClickListener(2));
                        tabs.addTab(tab, tabs.getTabCount() == 0);
                        if (tabIndex == 0) {
                            tab.select();
                        }
                        tabIndex++;
                    }
                    if (tabIndex > 1) {  // do not show tab layout when there is only one item
                        tabs.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }
}
