/*
 * Lists the saved faces of one design on a paired watch and shows a live preview that redraws
 * itself. After the first layout, onCreate asks the watch for screen details through syncClient,
 * and FaceListCallback instances carry the replies on, filling currentFace, appliedFaceId and
 * valueMap. updatePreview draws the chosen face and then calls updateActionButtons, which rebinds
 * Set, Edit and "+" to match the ownership state. A Handler loop redraws the preview every
 * updateIntervalMs, and only while the activity is resumed.
 */
package com.pelmetec.watchfaces.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.canhub.cropper.CropImageContract;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.utils.ValueMap;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import ads.AdManager;

import app.adapter.WrapperAdapter;
import app.dispatch2.TaskDispatcher;
import app.ui.BaseWatchActivity;
import app.ui.SavedFaceListAdapter;
import app.ui.FaceListCallback;
import app.ui.FaceListClickListener;
import app.ui.PremiumBannerHolder;
import app.ui.PurchaseCallback;

import billing.BillingManager;

import dialogs.PopupDialog;

import faces.FaceFactory;

import launcher.ResultLauncher;

/**
 * Saved faces of one design on a legacy watch: a live preview, the grid of saved faces (the live
 * one preselected), set live, ambient toggle, photo background, add and edit, and the buy dialog
 * for a paid design. Input extra: rendererId (String, the design's face id).
 */
public class FaceListActivity extends BaseWatchActivity {

    public static final int noFlags = 0;
    private static final int REQUEST_EDIT = 2;

    /**
     * Created along with the activity on the main thread, so refreshTask runs on the main looper
     * and may touch views.
     */
    public final Handler handler = new Handler();
    /**
     * refreshPreview reposts this same instance, which is what lets removeCallbacks stop the loop.
     */
    public final Runnable refreshTask = this::refreshPreview;
    public final ResultLauncher cropLauncher = registerForResult(new TaskDispatcher(22, this), new CropImageContract());

    public String rendererId;
    public ValueMap valueMap;
    public FaceData currentFace;
    /**
     * Stays -1 until the live face is known, so Set remains enabled for any other id.
     */
    public long appliedFaceId = -1;
    public SavedFaceListAdapter faceAdapter;
    public BillingManager purchaseManager;
    public String pendingTag;
    public AdManager adManager;
    public a7.a_2 adCallback;
    public boolean ambientMode;
    /**
     * Delay between preview redraws; restartRefresh applies a changed value at once.
     */
    public long updateIntervalMs = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (syncClient == null) {
            // No stored watch: the base class has already sent the user to onboarding.
            return;
        }
        setContentView(R.layout.face_list_activity);
        rendererId = getIntent().getStringExtra("rendererId");
        // Only photo designs take a background photo.
        boolean photo = false;
        for (int id : FaceFactory.photoIds) {
            // Ids are compared as strings, so a missing rendererId matches no photo design and
            // hides the button.
            photo |= String.valueOf(id).equals(rendererId);
        }
        findViewById(R.id.bg_btn).setVisibility(photo ? View.VISIBLE : View.GONE);
        adManager = new AdManager();
        adCallback = new a7.a_2();
        purchaseManager = BillingManager.getInstance(context, new PurchaseCallback(this, 0));
        // Screen details size the preview from its laid-out width, so they are asked for after the first layout;
        // then the live face and the saved faces follow.
        findViewById(R.id.live_face_view).post(
                () -> syncClient.send("/get_screen_details", null, new FaceListCallback(this, 3)));
    }

    @Override
    public void onResume() {
        super.onResume();
        restartRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the redraw loop while the screen is hidden; onResume starts it again.
        handler.removeCallbacks(refreshTask);
    }

    /** Redraws the live preview and posts itself again after updateIntervalMs. */
    private void refreshPreview() {
        findViewById(R.id.live_face_view).invalidate();
        handler.postDelayed(refreshTask, updateIntervalMs);
    }

    public void restartRefresh() {
        // Removing first keeps a single loop running; posting without it would start a second loop
        // and redraw at double the rate.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    /** Shows the selected face in the live preview, in ambient mode when toggled. */
    public void updatePreview() {
        // Nothing is drawn before a face is chosen, but the buttons are still refreshed so Set
        // stays disabled.
        if (currentFace != null) {
            WatchFaceView view = findViewById(R.id.live_face_view);
            view.setFaceData(currentFace, new WrapperAdapter(this));
            view.getRenderer().setAmbient(ambientMode);
            view.invalidate();
        }
        updateActionButtons();
    }

    /**
     * "Set" applies a free or owned face that is not live yet; on a locked face, Set, Edit and "+" open the buy dialog.
     */
    public void updateActionButtons() {
        View setBtn = findViewById(R.id.set_btn);
        if (currentFace == null) {
            setBtn.setEnabled(false);
            return;
        }
        // Either the all-designs product or this design's own product unlocks the face.
        boolean owned = BillingManager.isProductOwned("watch_faces_plus")
                || BillingManager.isProductOwned("watch_face_" + rendererId);
        // A face is locked only when neither product is owned and its category is premium or the
        // face is not free.
        boolean locked = !owned && (FaceFactory.isPremium(currentFace.getCategory()) || !currentFace.isFree());
        // Set is disabled for the face that is already live on the watch.
        setBtn.setEnabled(currentFace.getId() != appliedFaceId);
        setBtn.setOnClickListener(new FaceListClickListener(this, locked ? 3 : 4));
        findViewById(R.id.edit_btn).setOnClickListener(new FaceListClickListener(this, locked ? 6 : 1));
        findViewById(R.id.add_btn).setOnClickListener(new FaceListClickListener(this, locked ? 6 : 2));
    }

    /** Fills the buy dialog's premium row with the price of watch_faces_plus and its buy button. */
    public void setupPremiumOffer(View dialogView, PopupDialog dialog) {
        purchaseManager.queryProduct("watch_faces_plus", "inapp", new PremiumBannerHolder(this,
                dialogView.findViewById(R.id.premium_price_tv), dialogView.findViewById(R.id.premium_buy_btn),
                dialog, dialogView));
    }

    public static void showBuyDialog(FaceListActivity activity) {
        // The listener is run directly in mode 5 and receives a null view.
        new FaceListClickListener(activity, 5).onClick(null);
    }

    public static void logSetFaceLegacy(FaceListActivity activity, FaceData face) {
        Bundle bundle = new Bundle();
        // content_type carries the design title looked up from the face's design id, not from the
        // saved face id.
        bundle.putString("content_type", FaceFactory.getTitle(activity.context, face.getFaceId()));
        com.google.android.gms.internal.measurement.h1_2 analytics = FirebaseAnalytics.getInstance(activity.context).a;
        analytics.c(new com.google.android.gms.internal.measurement.b1_2(analytics, null, "set_face_legacy", bundle, false));
    }

    /** Opens the editor for the selected face (isAdd: a new face built from it). */
    public static void openEditor(FaceListActivity activity, boolean isAdd) {
        // Needs a selected face, and passes the saved face id rather than the design id.
        Intent intent = new Intent(activity.context, MobileEditActivity.class)
                .putExtra("faceId", activity.currentFace.getId())
                .putExtra("isAdd", isAdd);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved or deleted face changes the watch's list: reload it, preselecting the live face.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && syncClient != null) {
            syncClient.send("/get_live_face", null, new FaceListCallback(this, 2));
        }
    }
}
