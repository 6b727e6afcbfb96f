/*
 * Home screen that offers a node picker, notification alerts and a settings shortcut on a gradient
 * background. onCreate sets up billing and SessionProvider and, when online, enqueues the groups
 * request whose reply goes to ResponseCallback. getAlerts requests POST_NOTIFICATIONS through
 * permissionLauncher only where that is needed. onItemsChanged rebuilds the node popup, onDestroy
 * closes the billing connection, and window insets are added as padding when the window attaches.
 */
package com.pelmetec.watchfaces.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.b0_2;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.R;

import wearable.NamedFlagRecord;

import app.dispatch.PhotoItem;

import app.adapter.TypedDispatcher;

import java.util.ArrayList;

import launcher.ResultLauncher;

import compat.ReceiverUtils;

import app.dispatch2.TaskDispatcher;

import tabs.TabSelectListener;

import app.ui.BaseWatchActivity;
import app.ui.MwfListAdapter;
import app.ui.MessageLogger;
import app.ui.PopupShowClickListener;
import app.ui.PriorityNodeItemClickListener;
import app.ui.ResponseCallback;

import billing.BillingManager;

import results.PermissionResultCallback;

import session.SessionHelper;
import session.SessionProvider;

/**
 * Newer home screen: loads its content through SessionHelper and shows a no-internet view when
 * c_2.isOnline fails.
 */
public class MobileHomeActivityV36 extends BaseWatchActivity {

    public static final int DEFAULT_TAB = 0;

    public final Handler handler = new Handler();
    /**
     * The three launchers are registered in field initializers, so they exist before onCreate
     * runs. The one built with PermissionResultCallback is the one getAlerts launches.
     */
    public final ResultLauncher alertsPermissionLauncher = registerForResult(
            new TypedDispatcher(25, this),
            new b0_2(5)
    );
    public final ResultLauncher notificationLauncher = registerForResult(
            new TaskDispatcher(25, this),
            new b0_2(5)
    );
    public final TabSelectListener tabListener = new TabSelectListener(this, 4);
    public final MessageLogger billingListener = new MessageLogger(1);
    public final ResultLauncher permissionLauncher = registerForResult(
            new PermissionResultCallback(15, this),
            new b0_2(4)
    );

    public BillingManager billingManager;
    public MwfListAdapter feedAdapter;
    public retrofit2.Call retrofit;
    public SessionHelper sessionHelper;
    public boolean loaded;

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
        // Padding is added to the current values, so bottom padding 8 with a navigation bar of 48
        // becomes 56.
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
        setContentView(R.layout.mobile_activity_home_v36);

        int mainCardStart = Color.parseColor("#22242F");
        int mainCardBottom = Color.parseColor("#0D0D12");
        // The last three stops are the same colour, so the first colour fades out over the first
        // third of the diagonal and the rest is solid.
        var gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                mainCardStart, mainCardBottom, mainCardBottom, mainCardBottom
        });
        gradientDrawable.setDither(true);
        var v = findViewById(R.id.parent_bg);
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        v.setBackground(gradientDrawable);

        billingManager = BillingManager.getInstance(context, billingListener);
        // init has to run first, because sessionHelper is read from SessionProvider.instance right
        // after it.
        SessionProvider.init(context);
        sessionHelper = SessionProvider.instance;
        // With c_2.isOnline false, loading is hidden, the no-internet view is shown, and neither the
        // data request nor f4_2.setBatteryCompService runs.
        if (!com.bumptech.glide.c_2.isOnline(context)) {
            findViewById(R.id.loading_lt).setVisibility(View.GONE);
            com.bumptech.glide.c_2.fadeIn(findViewById(R.id.no_internet_view));

            return;
        }
        // The groups are fetched asynchronously, and ResponseCallback receives the reply along
        // with this activity.
        sessionHelper.getGroups().enqueue(new ResponseCallback(1, this));
        f4_2.setBatteryCompService(context, prefs.getFlag("IS_PHONE_BATTERY_COMP_ACTIVE"));
    }

    public void followUs(View view) {
        f4_2.openLink(context, "https://www.studio.example/social/instagram");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The client is disconnected only while it is connected, and the shared
        // BillingManager.instance field is then cleared.
        if (billingManager.billingClient.isConnected())
            billingManager.billingClient.disconnect();
        BillingManager.instance = null;
    }

    public void openSettings(View view) {
        // Opens settings with a scene transition built from this activity.
        startActivity(new Intent(context, SettingsActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    public void getAlerts(View v) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request. c_2.fadeOut runs whether or not permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ReceiverUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");

        com.bumptech.glide.c_2.fadeOut(v);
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
        popup.setOnItemClickListener(new PriorityNodeItemClickListener(this, nodes, label, popup, 1));
        anchorView.setOnClickListener(new PopupShowClickListener(popup, 2));
    }
}
