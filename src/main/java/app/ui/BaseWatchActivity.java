/*
 * Base screen for the watch-face phone activities. It sets up an edge-to-edge window, builds the
 * shared helpers, and loads the stored wear node from the WearNodeRegistry singleton. When no node
 * is stored, onCreate opens OnboardActivity, finishes, and returns before syncClient and
 * uploadManager are created. Otherwise both are bound to the node id. onResume starts message
 * listening and registers wearCallback for the capability named by R.string.wear_capability, and
 * onPause undoes both. onAttachedToWindow reads the context field set in onCreate.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import appcompat.BaseActivity;

import billing.AppIdStore;
import billing.WearNodeRegistry;

import callbacks.MultiCallback;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.OnboardActivity;

import app.dispatch2.TaskDispatcher;

import storage.DataHelper;

import tasks.MainExecutors;

import upload.UploadCallback;

import wearable.NamedFlagRecord;
import wearable.WearCapabilityClient;

import work.UploadManager;

import app.dispatch.PhotoItem;

import java.util.ArrayList;

public abstract class BaseWatchActivity extends BaseActivity {

    public AppIdStore prefs;
    public WatchMessageClient syncClient;
    public WearCapabilityClient wearClient;
    /**
     * Shared singleton, so every subclass reads the same stored node.
     */
    public final WearNodeRegistry nodeStore = WearNodeRegistry.instance;
    public DataHelper dataHelper;
    public UploadManager uploadManager;
    /**
     * Built once per activity, so onPause removes the exact object that onResume registered.
     */
    public final NodeDataListener wearCallback;
    public Context context;

    public BaseWatchActivity() {
        this.wearCallback = new NodeDataListener(this, 0);
    }

    /**
     * No-op by default, so subclasses override it only when they need item updates.
     */
    public void onItemsChanged(ArrayList<PhotoItem> items) {}

    public void finishActivity(View view) {
        this.finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layouts without a parent_layout view get no inset padding.
        ViewGroup parentLayout = (ViewGroup) this.findViewById(R.id.parent_layout);
        if (parentLayout != null) {
            int start = parentLayout.getPaddingStart();
            // The bar heights are added to the padding the view already has, keeping the content
            // clear of the bars that onCreate draws behind.
            int top = parentLayout.getPaddingTop() + f4_2.statusBarHeight(this.context);
            int end = parentLayout.getPaddingEnd();
            int bottom = parentLayout.getPaddingBottom() + f4_2.navigationBarHeight(this.context);
            parentLayout.setPadding(start, top, end, bottom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setFormat(PixelFormat.RGBA_8888);
            // Clears translucent status and enables system bar backgrounds, which
            // setStatusBarColor requires in order to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
            if (window.getDecorView() != null) {
                // Content is laid out behind the status bar. That is why onAttachedToWindow adds
                // top padding.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // Application context kept in a field that onAttachedToWindow and startOnboarding also
        // read.
        this.context = this.getApplicationContext();
        this.prefs = new AppIdStore(this.context, 0);
        this.dataHelper = new DataHelper(this.context, 4);
        this.wearClient = new WearCapabilityClient(this.context, com.google.android.gms.common.api.d_2.c, 0);
        // A null node means no watch is stored yet.
        NamedFlagRecord namedFlagRecord = (NamedFlagRecord) this.nodeStore.getWearNode();
        if (namedFlagRecord == null) {
            this.startOnboarding();
            // Returning here leaves syncClient and uploadManager null. Calling finish() from
            // onCreate lets the framework skip onResume, which dereferences syncClient.
            return;
        }
        // Both clients are keyed by the same node id.
        this.syncClient = new WatchMessageClient(this.context, namedFlagRecord.id, new TaskDispatcher(23, this));
        this.uploadManager = new UploadManager(this.context, namedFlagRecord.id, new UploadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopListening in onPause.
        this.syncClient.startListening();
        String wearableActivityCapability = this.getString(R.string.wear_capability);
        // Queries the capability once now, delivering the result to MultiCallback type 18 on the
        // main executor. The next line then listens for later changes.
        this.wearClient.getCapability(wearableActivityCapability).addListener(MainExecutors.MAIN, new MultiCallback(18, this));
        this.wearClient.addListener(this.wearCallback, wearableActivityCapability);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.syncClient.stopListening();
        String wearableActivityCapability = this.getString(R.string.wear_capability);
        // Needs the same callback and capability string that were used in onResume.
        this.wearClient.removeListener(this.wearCallback, wearableActivityCapability);
    }

    public final void startOnboarding() {
        // Starts onboarding with a scene transition, then finishes this screen so it is not left
        // on the back stack.
        this.startActivity(new Intent(this.context, OnboardActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        this.finish();
    }

}
