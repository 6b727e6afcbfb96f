/*
 * Home screen whose tabs are the face categories, with a popup for choosing among the nodes passed
 * to onItemsChanged. onCreate paints a gradient background, builds one tab per category and may
 * request update info or open FeedbackActivity. onActivityResult with request code 1 stamps the
 * time of the update check. The billing manager obtained in onCreate is disconnected and its
 * shared instance cleared in onDestroy.
 */
package com.pelmetec.watchfaces.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;

import tasks.MainExecutors;
import tasks.PendingTask;

import app.dispatch.PhotoItem;

import wearable.NamedFlagRecord;

import java.util.ArrayList;

import tabs.TabSelectListener;

import app.ui.BaseWatchActivity;
import app.ui.ConsumeLongClickListener;
import app.ui.FaceListAdapter;
import app.ui.MessageLogger;
import app.ui.PopupShowClickListener;
import app.ui.PriorityNodeItemClickListener;

import appupdate.UpdateManager;

import callbacks.UpdateCheckCallback;

import update.AppUpdateManagerFactory;

import faces.FaceFactory;

import billing.BillingManager;

public class MobileHomeActivity extends BaseWatchActivity {

    public static final int DEFAULT_TAB = 0;

    public final MessageLogger billingListener = new MessageLogger(0);
    public final TabSelectListener tabListener = new TabSelectListener(this, 3);

    public FaceListAdapter facesAdapter;
    public BillingManager billingManager;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1) {
            long now = System.currentTimeMillis();
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putLong("LAST_UPDATE_CHECK", now);
            editor.commit();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        ViewGroup view = (ViewGroup) findViewById(R.id.parent_layout);
        // Padding is added to the current values, not set outright. For example, top padding 16
        // with a status bar of 24 becomes 40.
        View view2 = findViewById(R.id.faces_grid);
        // Top padding of parent_layout grows by f4_2.statusBarHeight and bottom padding of
        // faces_grid by f4_2.navigationBarHeight.
        // faces_grid is assumed present whenever parent_layout is.
        if (view != null) {
            int paddingLeft = view.getPaddingStart();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingEnd();
            int paddingBottom = view.getPaddingBottom();
            int statusBarHeight = f4_2.statusBarHeight(context);
            view.setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom);
            int paddingLeft2 = view2.getPaddingStart();
            int paddingTop2 = view2.getPaddingTop();
            int paddingRight2 = view2.getPaddingEnd();
            int paddingBottom2 = view2.getPaddingBottom();
            int navBarHeight = f4_2.navigationBarHeight(context);
            view2.setPadding(paddingLeft2, paddingTop2, paddingRight2, paddingBottom2 + navBarHeight);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mobile_activity_home);

        billingManager = BillingManager.getInstance(context, billingListener);

        int mainCardStart = Color.parseColor("#262833");
        int mainCardBottom = Color.parseColor("#0D0D12");
        // There are four evenly spaced stops and the last three are the same, so along the
        // top-left to bottom-right diagonal the first colour blends into the second over the first
        // third and the rest is solid.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                mainCardStart, mainCardBottom, mainCardBottom, mainCardBottom
        });
        gradientDrawable.setDither(true);
        var v = findViewById(R.id.parent_bg);
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        v.setBackground(gradientDrawable);

        var tabLayout = (TabLayout) findViewById(R.id.group_tabs);
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabLayout.addOnTabSelectedListener(tabListener);
        tabLayout.removeAllTabs();
        int i = 0;
        // Each tab uses the category name as both text and tag. The first tab is added as selected
        // and is also selected explicitly.
        for (String str : FaceFactory.categories.keySet()) {
            var tab = tabLayout.newTab();
            tab.setText(str);
            tab.tag = str;
            tab.view.setOnLongClickListener(new ConsumeLongClickListener(0));
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            if (i == 0)
                tab.select();
            i++;
        }
        // 86,400,000 ms is 24 hours, so update info is requested only when more than a day has
        // passed since LAST_UPDATE_CHECK, and always when no stamp (0) exists. UpdateCheckCallback
        // runs on the main executor.
        if (System.currentTimeMillis() > prefs.prefs.getLong("LAST_UPDATE_CHECK", 0L) + 86_400_000L) {
            UpdateManager create = AppUpdateManagerFactory.create(context);
            PendingTask task = create.requestUpdateInfo();
            task.addListener(MainExecutors.MAIN, new UpdateCheckCallback(23, this, create, false));
        }
        // 172,800,000 ms is 48 hours after FIRST_RATING_TIME, and a missing value of 0 always
        // passes. Feedback then opens if it was never shown, or if FEEDBACK_STATUS is set while
        // RATING_STATUS is not.
        if (System.currentTimeMillis() > prefs.prefs.getLong("FIRST_RATING_TIME", 0L) + 172_800_000L)
            if (!prefs.getFlag("IS_FEEDBACK_SHOWN") || (prefs.getFlag("FEEDBACK_STATUS") && !prefs.getFlag("RATING_STATUS"))) {
                startActivity(new Intent(context, FeedbackActivity.class));
                overridePendingTransition(R.anim.move_in_from_bottom, 0);
            }
        f4_2.setBatteryCompService(context, prefs.getFlag("IS_PHONE_BATTERY_COMP_ACTIVE"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The client is disconnected only while it is connected.
        if (billingManager.billingClient.isConnected())
            billingManager.billingClient.disconnect();
        BillingManager.instance = null;
    }

    @Override
    public final void onItemsChanged(ArrayList<PhotoItem> nodes) {
        var nodeNames = new ArrayList<String>();
        for (var node : nodes)
            nodeNames.add(((NamedFlagRecord) node).name);
        var label = (TextView) findViewById(R.id.node_name_tv);
        var anchorView = findViewById(R.id.node_select_lt);
        label.setText(nodeNames.get(0));
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, R.layout.popup_window_lt, nodeNames));
        popup.setAnchorView(anchorView);
        popup.setOnItemClickListener(new PriorityNodeItemClickListener(this, nodes, label, popup, 0));
        anchorView.setOnClickListener(new PopupShowClickListener(popup, 1));
    }

    public void openSettings(View view) {
        startActivity(new Intent(context, SettingsActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    public void openWffList(View view) {
        startActivity(new Intent(context, WffListActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
}
