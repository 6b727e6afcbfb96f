/*
 * Shared result handler for watch requests. The integer type selects the work, and the data field
 * holds the object that branch needs, cast to a different class for each type. Several flows chain
 * through it. Type 4 checks a result and sends the preview face with a type 3 handler that wraps
 * it, and type 6 sends the live face with a type 5 handler that wraps it. Type 2 follows
 * FaceLoadCallback to build the face editor. Types 7 and 8 also stop the sync client's listening,
 * from onResult or from onDone.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import billing.Callback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivity;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.activity.MwfPushActivity;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.activity.WffMsgActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.data.MwfData;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import editor.CompTapHandler;

import faces.FaceFactory;

import java.util.ArrayList;

import refs.ActivityRef;

import shared.PayloadHolder;

public final class SettingsResultCallback extends Callback {
    /**
     * Picks the branch in both onResult and onDone. Each type expects its own class in data, and a
     * mismatch throws ClassCastException at the cast.
     */
    public final int type;
    public final Object data;

    public SettingsResultCallback(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void onDone() {
        if (this.type == 7) {
            OnboardCallback onboardCallback = (OnboardCallback) this.data;
            OnboardActivity.showUnableToConnect((OnboardActivity) onboardCallback.activity, (ArrayList) onboardCallback.nodes);
            ((WatchMessageClient) onboardCallback.callback).stopListening();
        } else if (this.type != 8) {
        } else {
            ((WatchMessageClient) this.data).stopListening();
        }
    }

    @Override
    public final void onResult(Object o) {
        int type = this.type;
        Object data = this.data;
        switch (type) {
            // Type 0 redraws the face list preview. The grid step is skipped when the faces grid
            // or its adapter is missing.
            case 0:
                {
                    Integer integer = (Integer) o;
                    FaceListActivity activity = (FaceListActivity) ((ActivityRef) data).target;
                    activity.updatePreview();
                    RecyclerView view = (RecyclerView) activity.findViewById(R.id.faces_grid);
                    if (view != null && view.getAdapter() != null) {
                        view.getAdapter().a.b();
                    }
                    return;
                }
            case 1:
                {
                    Integer integer = (Integer) o;
                    // Type 1 follows a delete request. The FaceEditClickListener is reached
                    // through the DialogActionListener payload.
                    FaceEditClickListener listener = (FaceEditClickListener) ((DialogActionListener) data).payload;
                    // A result of 1 finishes the editor with faceData and isDelete=true. Any other
                    // value re-enables both buttons, shows the face view again and hides the
                    // progress.
                    if (integer.intValue() == 1) {
                        Intent intent = new Intent();
                        MobileEditActivity activity = listener.activity;
                        intent.putExtra("faceData", listener.activity.faceData);
                        intent.putExtra("isDelete", true);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.deleted = true;
                        activity.finish();
                    } else {
                        listener.actionButton.setEnabled(true);
                        listener.secondaryButton.setEnabled(true);
                        listener.activity.watchFaceView.setVisibility(View.VISIBLE);
                        listener.progressView.setVisibility(View.GONE);
                    }
                    return;
                }
            case 2:
                {
                    // Type 2 builds the editor once the face arrives. It relies on valueMap having
                    // been stored by FaceLoadCallback beforehand.
                    FaceData faceData = (FaceData) o;
                    MobileEditActivity activity = ((FaceLoadCallback) data).activity;
                    activity.faceData = faceData;
                    // editData comes from FaceFactory's cache by face id, and the slot loop and
                    // setupTabs below both dereference it.
                    activity.editData = FaceFactory.getCachedFace(faceData.getFaceId());
                    activity.watchFaceView = (WatchFaceView) activity.findViewById(R.id.face_view);
                    MaterialButton saveButton = (MaterialButton) activity.findViewById(R.id.save_btn);
                    MaterialButton deleteButton = (MaterialButton) activity.findViewById(R.id.delete_btn);
                    View progress = activity.findViewById(R.id.progress);
                    // The current view width becomes the fallback for both screen sides when the
                    // ValueMap lacks keys 5 or 6.
                    int width = activity.watchFaceView.getWidth();
                    int screenWidth = activity.valueMap.getInt(5, width);
                    int screenHeight = activity.valueMap.getInt(6, width);
                    ViewGroup.LayoutParams layoutParams = activity.watchFaceView.getLayoutParams();
                    layoutParams.height = width;
                    // The height takes the current width, and the width keeps the watch aspect. A
                    // 400 px view for a 360 by 480 screen becomes 300 wide by 400 high. The float
                    // cast stops 360/480 from becoming 0 through integer division.
                    layoutParams.width = (int) ((float) screenWidth / screenHeight * width);
                    activity.watchFaceView.setLayoutParams(layoutParams);
                    activity.watchFaceView.setScreenRound(activity.valueMap.isRound());
                    activity.watchFaceView.setOutlineProvider(new CircleOutlineProvider(1));
                    // Every complication slot gets the same placeholder Edit entry with an edit
                    // icon, and the view's touch listener is attached so the slots respond to
                    // taps.
                    for (int slotId : activity.editData.getComplications().getSlotIds()) {
                        WatchFaceView faceView = activity.watchFaceView;
                        ComplicationProviderInfo info = new ComplicationProviderInfo("Edit", "Edit",
                                Icon.createWithResource(activity.context, R.drawable.ic_comp_edit));
                        faceView.complicationInfos.put(slotId, info);
                        faceView.setOnTouchListener(faceView.compTouchListener);
                        faceView.invalidate();
                    }
                    // Taps on a slot go to CompTapHandler, and the face view fades in only after
                    // it is fully set up.
                    activity.watchFaceView.setOnCompTapListener(new CompTapHandler(activity));
                    c_2.fadeIn(activity.watchFaceView);
                    progress.setVisibility(View.GONE);
                    activity.setupTabs(activity.faceData.getPreference(), activity.editData.getPropGroup(), activity.editData.getDefaultPreference());
                    // Adding a new face hides Delete and labels the save button as add. Editing an
                    // existing face shows Delete and the save label.
                    if (activity.isAdd) {
                        deleteButton.setVisibility(View.GONE);
                        saveButton.setIconResource(R.drawable.ic_add_face);
                        saveButton.setText(R.string.add_new_label);
                    } else {
                        deleteButton.setVisibility(View.VISIBLE);
                        saveButton.setIconResource(R.drawable.ic_check);
                        saveButton.setText(R.string.save_label);
                    }
                    saveButton.setEnabled(true);
                    // Both listeners share the same buttons and progress view. Code 0 goes to the
                    // save button and code 1 to the delete button.
                    saveButton.setOnClickListener(new FaceEditClickListener(activity, saveButton, deleteButton, progress, 0));
                    deleteButton.setOnClickListener(new FaceEditClickListener(activity, saveButton, deleteButton, progress, 1));
                    activity.findViewById(R.id.comp_back_nav).setOnClickListener(new MobileEditClickListener(activity, 0));
                    activity.findViewById(R.id.choose_comp_btn).setOnClickListener(new MobileEditClickListener(activity, 1));
                    // refreshPreview(true) runs only after the tabs are built from the face's
                    // preference, property group and defaults.
                    activity.refreshPreview(true);
                    return;
                }
            case 3:
                {
                    // Type 3 ends the preview flow started by type 4. data is that type 4 handler,
                    // so the views are reached through its ResponseCallback host and
                    // PayloadHolder.
                    Boolean applied = (Boolean) o;
                    SettingsResultCallback parent = (SettingsResultCallback) data;
                    // On success the preview button stops taking clicks, the loader hides, and the
                    // window stays on.
                    if (applied) {
                        ApplyPreviewClickListener views = (ApplyPreviewClickListener) ((PayloadHolder) ((ResponseCallback) parent.data).host).payload;
                        views.container.setClickable(false);
                        views.label.setText("Preview applied");
                        views.view.setVisibility(View.GONE);
                        views.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        // A false result shows the load error on the same label and view.
                        ApplyPreviewClickListener views = (ApplyPreviewClickListener) ((PayloadHolder) ((ResponseCallback) parent.data).host).payload;
                        MwfBuyActivity.showLoadError(views.activity, views.label, views.view);
                    }
                    return;
                }
            case 4:
                {
                    // Type 4: a result of 1 sends the preview face data and passes this handler
                    // along, so the type 3 branch can find the views again. Any other value shows
                    // the load error.
                    Integer integer = (Integer) o;
                    PayloadHolder box = (PayloadHolder) ((ResponseCallback) data).host;
                    if (integer.intValue() == 1) {
                        ApplyPreviewClickListener views = (ApplyPreviewClickListener) box.payload;
                        views.activity.syncClient.send("/set_preview_face", views.data, new SettingsResultCallback(3, this));
                    } else {
                        ApplyPreviewClickListener views = (ApplyPreviewClickListener) box.payload;
                        MwfBuyActivity.showLoadError(views.activity, views.label, views.view);
                    }
                    return;
                }
            case 5:
                {
                    // Type 5 ends the live push started by type 6. data is that type 6 handler,
                    // whose ResponseCallback host holds a Pair of the push activity and the
                    // MwfData.
                    Boolean applied = (Boolean) o;
                    ResponseCallback holder = (ResponseCallback) ((SettingsResultCallback) data).data;
                    if (applied) {
                        Pair pair = (Pair) holder.host;
                        MwfPushActivity activity = (MwfPushActivity) pair.first;
                        MwfData mwfData = (MwfData) pair.second;
                        activity.showStatus("Watchface Applied  \u2728", false);
                        ((LottieAnimationView) activity.findViewById(R.id.cat_loader)).lottieDrawable.animator.setRepeatCount(0);
                        activity.setResult(Activity.RESULT_OK, activity.getIntent());
                        // A TaskRunnable with code 1 is posted to run after 7 seconds.
                        activity.handler.postDelayed(new TaskRunnable(1, activity), 7000L);
                        Bundle bundle = new Bundle();
                        // An analytics set_face event is logged, with the face's app name as
                        // content_type.
                        bundle.putString("content_type", mwfData.getAppName());
                        com.google.android.gms.internal.measurement.h1_2 analytics = FirebaseAnalytics.getInstance(activity.context).a;
                        analytics.getClass();
                        analytics.c(new com.google.android.gms.internal.measurement.b1_2(analytics, null, "set_face", bundle, false));
                    } else {
                        MwfPushActivity activity = (MwfPushActivity) ((Pair) holder.host).first;
                        String string = activity.getString(R.string.error_msg);
                        activity.showStatus(string, true);
                    }
                    ((MwfPushActivity) ((Pair) holder.host).first).applying = false;
                    return;
                }
            case 6:
                {
                    Integer integer = (Integer) o;
                    Pair pair = (Pair) ((ResponseCallback) data).host;
                    MwfPushActivity activity = (MwfPushActivity) pair.first;
                    // Type 6 goes on only while the activity still has applying set and the result
                    // is 1. Otherwise it shows the error message and clears applying.
                    if (((MwfPushActivity) pair.first).applying && integer.intValue() == 1) {
                        activity.showStatus("Applying Watchface..", false);
                        // Passing this handler as data lets the type 5 branch reach the same Pair.
                        activity.syncClient.send("/set_live_face", (MwfData) pair.second, new SettingsResultCallback(5, this));
                    } else {
                        activity.showStatus(activity.getString(R.string.error_msg), true);
                        activity.applying = false;
                    }
                    return;
                }
            case 7:
                {
                    // Type 7 ends onboarding. A true result opens WffMsgActivity and finishes
                    // onboarding, and false opens MobileHomeActivity without finishing it. Both
                    // use a scene transition, and both stop listening afterwards.
                    Boolean supportsWff = (Boolean) o;
                    OnboardCallback onboardCallback = (OnboardCallback) data;
                    if (supportsWff) {
                        Context context = (OnboardActivity) onboardCallback.activity;
                        OnboardActivity activity = (OnboardActivity) onboardCallback.activity;
                        context.startActivity(new Intent(activity.appContext, WffMsgActivity.class),
                                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                        activity.finish();
                    } else {
                        Context context = (OnboardActivity) onboardCallback.activity;
                        OnboardActivity activity = (OnboardActivity) onboardCallback.activity;
                        context.startActivity(new Intent(activity.appContext, MobileHomeActivity.class),
                                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    }
                    ((WatchMessageClient) onboardCallback.callback).stopListening();
                    return;
                }
            default:
                {
                    // Every other type, including 8, only stops the client held in data; the
                    // Integer result is not read.
                    Integer integer = (Integer) o;
                    ((WatchMessageClient) data).stopListening();
                    return;
                }
        }
    }
}
