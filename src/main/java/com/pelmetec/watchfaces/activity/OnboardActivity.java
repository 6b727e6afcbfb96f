/*
 * Runs the phone-side onboarding screen, which finds a connected watch node and checks that its
 * message version is compatible. onCreate builds the gradient background and creates NodeManager,
 * WearCapabilityClient and AppIdStore. It also clears MOBILE_NODE and WEAR_NODE in the shared
 * WearNodeRegistry and registers capabilityListener, which onDestroy removes. Each onResume runs
 * loadNodes and posts initTask and retryTask on handler; onPause removes them along with
 * timeoutTask. connectToNode and the static show methods rewrite the same message views for each
 * state, then call setStep to animate the bottom panel.
 */
package com.pelmetec.watchfaces.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.material.button.MaterialButton;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import nodes.AppDispatchers;
import nodes.DeviceNode;
import nodes.DispatchHolder;

import wearable.WearCapabilityClient;
import wearable.WearableOperation;
import wearable.NamedFlagRecord;
import wearable.NodeManager;

import com.google.android.gms.common.api.GoogleApiClient;

import results.ResultTasks;

import util.ResultMapper;

import java.util.ArrayList;
import java.util.Random;

import appcompat.BaseActivity;

import app.dispatch2.TaskDispatcher;

import app.ui.OnboardCallback;
import app.ui.OnboardClickListener;
import app.ui.OnboardNodeSelectListener;
import app.ui.OnboardRefreshTask;
import app.ui.NodeDataListener;
import app.ui.PopupShowClickListener;
import app.ui.RateOrShareListener;

import billing.AppIdStore;
import billing.WearNodeRegistry;

public class OnboardActivity extends BaseActivity {

    public static final int INITIAL_MODE = 0;

    public final Handler handler = new Handler();
    public final Random random = new Random();

    /**
     * The same shared instance that SettingsActivity reads IS_V36_WEAR_NODE from.
     */
    public final WearNodeRegistry nodeStore = WearNodeRegistry.instance;

    public WearCapabilityClient capabilityClient;

    /**
     * Registered in onCreate under the wear_capability string and removed in onDestroy with the
     * same string.
     */
    public final NodeDataListener capabilityListener = new NodeDataListener(this, 1);
    /**
     * Both refresh tasks share one class and are told apart by 0 and 1. timeoutTask is also
     * cancelled whenever setStep moves to a new step.
     */
    public final OnboardRefreshTask timeoutTask = new OnboardRefreshTask(this, 0);
    public final OnboardRefreshTask retryTask = new OnboardRefreshTask(this, 1);
    /**
     * Posted on each onResume and cancelled in onPause.
     */
    public final androidx.emoji2.text.RandomFacePreviewTask initTask = new androidx.emoji2.text.RandomFacePreviewTask(this);
    public NodeManager nodeManager;
    public AppIdStore prefs;
    public Context appContext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Same edge-to-edge setup as the message screen. Clearing translucent status and enabling
        // bar backgrounds lets the transparent status bar colour take effect.
        window.setFormat(PixelFormat.RGBA_8888);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.onboard_activity);

        // Start, centre and end colours, drawn from top-left to bottom-right.
        int[] bg = new int[]{
                getColor(R.color.bg_gradient_s),
                getColor(R.color.bg_gradient_c),
                getColor(R.color.bg_gradient_e)
        };
        GradientDrawable shaderDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                bg
        );
        // Dithering smooths the colour steps in the gradient. The parent is switched to a software
        // layer before the drawable becomes its background.
        shaderDrawable.setDither(true);
        View parent = findViewById(R.id.parent_layout);
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        parent.setBackground(shaderDrawable);

        appContext = getApplicationContext();
        nodeManager = new NodeManager(
                appContext,
                AppDispatchers.API,
                DispatchHolder.instance,
                d_2.c
        );
        capabilityClient = new WearCapabilityClient(appContext, d_2.c, 0);
        prefs = new AppIdStore(appContext, 0);
        // Both node keys are reset to null on every create, so values from an earlier run are not
        // left in the shared registry.
        nodeStore.putValue(null, "MOBILE_NODE");
        nodeStore.putValue(null, "WEAR_NODE");

        // The listener must be removed with this same capability string, as onDestroy does.
        String requiredCapability = getString(R.string.wear_capability);
        capabilityClient.addListener(capabilityListener, requiredCapability);
        WatchFaceView previewView = findViewById(R.id.live_face_view);
        previewView.setOnClickListener(new OnboardClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        capabilityClient.removeListener(capabilityListener, getString(R.string.wear_capability));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels all three runnables so none of them runs while paused. onResume posts initTask
        // and retryTask again, but not timeoutTask.
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(initTask);
        handler.removeCallbacks(retryTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The node list is reloaded every time the screen resumes.
        loadNodes();

        handler.post(initTask);
        handler.post(retryTask);
    }

    /**
     * nodes must be non-empty and each element a NamedFlagRecord, or get(0) or the cast throws.
     * Only the first node is asked for its message version. The full list and the client go to
     * OnboardCallback together with that request.
     */
    public static void connectToNode(OnboardActivity activity, ArrayList<DeviceNode> nodes) {
        DeviceNode node = nodes.get(0);
        activity.showConnecting(node);
        WatchMessageClient client = new WatchMessageClient(activity.appContext, ((NamedFlagRecord) node).id, null);
        client.send("/get_msg_version_v36", null,
                new OnboardCallback(activity, node, nodes, client));
    }

    /**
     * Does nothing when step equals currentStep. currentStep starts at 0, so the first call always
     * animates. Any change cancels timeoutTask and fades in the bottom panel. Only step 2 shows
     * standalone_lt with a solid background; every other step hides it and clears the background.
     */
    public final void setStep(int step) {
        if (currentStep != step) {
            handler.removeCallbacks(timeoutTask);
            View bottomLt = findViewById(R.id.bottom_lt);
            View loadingLt = findViewById(R.id.standalone_lt);
            bottomLt.setAnimation(AnimationUtils.loadAnimation(appContext, R.anim.move_in_from_bottom));
            c_2.fadeIn(findViewById(R.id.bottom_lt));
            if (step == 2) {
                c_2.fadeIn(findViewById(R.id.standalone_lt));
                bottomLt.setBackgroundResource(R.color.bg_gradient_s);
            } else {
                loadingLt.setVisibility(View.GONE);
                bottomLt.setBackground(null);
            }
            currentStep = step;
        }
    }

    /**
     * Connecting state (step 4): the selector and action button are hidden, the progress is shown,
     * and the sub message holds the node's display name.
     */
    public final void showConnecting(DeviceNode node) {
        TextView msgTv = findViewById(R.id.msg_tv);
        TextView subMsgTv = findViewById(R.id.sub_msg_tv);
        View msgParent = findViewById(R.id.msg_layout);
        View selectorLt = findViewById(R.id.node_select_lt);
        View loading = findViewById(R.id.progress);
        MaterialButton actionBtn = findViewById(R.id.action_btn);

        msgTv.setTextColor(getColor(R.color.accent_blue));
        msgTv.setText(R.string.connecting_msg);
        subMsgTv.setText(((NamedFlagRecord) node).displayName);
        selectorLt.setVisibility(View.GONE);
        subMsgTv.setVisibility(View.VISIBLE);
        msgParent.setOnClickListener(null);
        actionBtn.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        setStep(4);
    }

    /**
     * For example, oldMsgVersion 35 with require_version 36 shows update_phone_msg, while 36 with
     * 36 shows update_wear_msg. The sub message is the same in both cases. The action button
     * passes both versions and share_link to RateOrShareListener.
     */
    public static void showUpdateRequired(OnboardActivity activity, int oldMsgVersion, int require_version, String share_link) {
        TextView msgTv = activity.findViewById(R.id.msg_tv);
        TextView subMsgTv = activity.findViewById(R.id.sub_msg_tv);
        View msgParent = activity.findViewById(R.id.msg_layout);
        View selectorLt = activity.findViewById(R.id.node_select_lt);
        MaterialButton actionBtn = activity.findViewById(R.id.action_btn);

        msgTv.setTextColor(activity.getColor(R.color.accent_blue));
        msgTv.setText((oldMsgVersion < require_version) ?
                R.string.update_phone_msg : R.string.update_wear_msg);
        subMsgTv.setText(R.string.update_phone_sub_msg);
        selectorLt.setVisibility(View.GONE);
        subMsgTv.setVisibility(View.VISIBLE);
        msgParent.setOnClickListener(null);
        actionBtn.setVisibility(View.VISIBLE);
        actionBtn.setIconResource(2131230906);
        actionBtn.setOnClickListener(new RateOrShareListener(activity,
                oldMsgVersion, require_version, share_link));
        activity.setStep(3);
    }

    /**
     * No-device state (step 1). The action button uses OnboardClickListener selector 0, while
     * showUnableToConnect uses 1 and the preview view uses 2.
     */
    public static void showNoDevice(OnboardActivity activity) {
        TextView msgTv = activity.findViewById(R.id.msg_tv);
        TextView subMsgTv = activity.findViewById(R.id.sub_msg_tv);
        View msgParent = activity.findViewById(R.id.msg_layout);
        View selectorLt = activity.findViewById(R.id.node_select_lt);
        MaterialButton actionBtn = activity.findViewById(R.id.action_btn);

        msgTv.setTextColor(activity.getColor(R.color.accent_blue));
        msgTv.setText(R.string.no_device_msg);
        subMsgTv.setText(R.string.no_device_sub_msg);
        selectorLt.setVisibility(View.GONE);
        subMsgTv.setVisibility(View.VISIBLE);
        msgParent.setOnClickListener(null);
        actionBtn.setVisibility(View.VISIBLE);
        actionBtn.setIconResource(2131231106);
        actionBtn.setOnClickListener(new OnboardClickListener(activity, 0));
        activity.setStep(1);
    }

    /**
     * Step 5. Unlike the other states, msg_layout stays clickable here because showNodeSelector
     * gives it a popup listener. nodes must be non-empty.
     */
    public static void showUnableToConnect(OnboardActivity activity, ArrayList<DeviceNode> nodes) {
        TextView msgTv = activity.findViewById(R.id.msg_tv);
        TextView subMsgTv = activity.findViewById(R.id.sub_msg_tv);
        MaterialButton actionBtn = activity.findViewById(R.id.action_btn);

        msgTv.setTextColor(Color.parseColor("#FF8080"));
        msgTv.setText(R.string.unable_msg);
        subMsgTv.setVisibility(View.GONE);
        activity.showNodeSelector(nodes);
        actionBtn.setVisibility(View.VISIBLE);
        actionBtn.setIconResource(2131231106);
        actionBtn.setOnClickListener(new OnboardClickListener(activity, 1));
        activity.setStep(5);
    }

    /**
     * selectedNodeId is a one-element array that the listener can overwrite. It starts at the
     * first node's id, matching the name shown first. nodeList must be non-empty, with
     * NamedFlagRecord elements.
     */
    public final void showNodeSelector(ArrayList<? extends DeviceNode> nodeList) {
        TextView selectedNodeTv = findViewById(R.id.node_name_tv);
        View parent = findViewById(R.id.msg_layout);
        View selectorLt = findViewById(R.id.node_select_lt);

        String[] selectedNodeId = new String[]{((NamedFlagRecord) nodeList.get(0)).id};

        ArrayList<String> nodeNames = new ArrayList<>();
        for (DeviceNode nodeName : nodeList) {
            nodeNames.add(((NamedFlagRecord) nodeName).displayName);
        }
        selectedNodeTv.setText(nodeNames.get(0));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(appContext, R.layout.popup_window_lt, nodeNames);
        ListPopupWindow dropDownPopup = new ListPopupWindow(appContext);
        dropDownPopup.setAdapter(adapter);
        dropDownPopup.setAnchorView(parent);
        dropDownPopup.setOnItemClickListener(
                new OnboardNodeSelectListener(this, selectedNodeId, nodeList, selectedNodeTv, dropDownPopup)
        );

        // Tapping the message area opens the dropdown, which is anchored to that same area.
        parent.setOnClickListener(
                new PopupShowClickListener(dropDownPopup, 3)
        );
        selectorLt.setVisibility(View.VISIBLE);
    }

    /**
     * Opens WffListActivity with a scene transition bundle built from this activity.
     */
    public void openWffList(View v) {
        Intent it = new Intent(appContext, WffListActivity.class);
        startActivity(it, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Enqueues a WearableOperation on NodeManager's queue and turns it into a task through
     * ResultMapper. On completion, a TaskDispatcher holding this activity is called.
     */
    public final void loadNodes() {
        GoogleApiClient queue = nodeManager.taskQueue;
        WearableOperation call = new WearableOperation(queue, 0);
        queue.enqueue(call);
        ResultTasks.toTask(call, new ResultMapper(24)).addOnCompleteListener(new TaskDispatcher(26, this));
    }

    /**
     * Stays 0 until the first setStep call. setStep compares against it to skip repeated
     * transitions.
     */
    public int currentStep;

}
