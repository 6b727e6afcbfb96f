/*
 * Handles replies to watch messages for a FaceListActivity, and the mode picks what happens. The
 * default mode takes the screen info, stores it and sends "/get_live_face" with a mode 2 callback.
 * It also sizes the live preview, wires the buttons and requests WFF data. Mode 2 takes the live
 * face, stores its id as applied and sends "/get_faces", whose reply goes to a FaceSelectCallback
 * that builds the grid. Modes 0 and 1 record the current face as applied after a set request.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;
import com.pelmetec.watchfaces.commons.utils.ValueMap;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import session.SessionProvider;
import billing.Callback;

public final class FaceListCallback extends Callback {
    /**
     * Fixed at construction, it chooses the branch in both onDone and onResult.
     */
    public final int mode;
    public final FaceListActivity activity;

    public FaceListCallback(FaceListActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // Only modes 0 and 1 hide the progress view here. Mode 2 and the default leave it as it
        // is.
        switch (this.mode) {
            case 0:
                activity.findViewById(R.id.progress).setVisibility(View.GONE);
                break;
            case 1:
                activity.findViewById(R.id.progress).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResult(Object value) {
        switch (this.mode) {
            case 0:
                // The value must be an Integer or the cast throws before any state changes. Its
                // number is not read.
                Integer result = (Integer) value;
                // Needs activity.currentFace to be set already. The applied id is updated before
                // updateActionButtons and the log call run.
                activity.appliedFaceId = activity.currentFace.getId();

                activity.updateActionButtons();
                FaceListActivity.logSetFaceLegacy(activity, activity.currentFace);
                activity.findViewById(R.id.progress).setVisibility(View.GONE);
                break;
            case 1:
                // Same steps as mode 0, read through a local copy of the activity.
                Integer result2 = (Integer) value;
                FaceListActivity activity2 = this.activity;
                activity2.appliedFaceId = activity2.currentFace.getId();

                activity2.updateActionButtons();
                FaceListActivity.logSetFaceLegacy(activity2, activity2.currentFace);
                activity2.findViewById(R.id.progress).setVisibility(View.GONE);
                break;
            case 2:
                // The live face's id becomes the applied id before the face list is requested. The
                // new FaceSelectCallback gets this callback as host, which is how it reaches the
                // activity, and the live face, which it uses to pick the selected grid item.
                FaceData face = (FaceData) value;
                activity.appliedFaceId = face.getId();
                WatchMessageClient syncClient = activity.syncClient;
                FaceSelectCallback call = new FaceSelectCallback(this, face, 0);
                syncClient.send("/get_faces", activity.rendererId, call);
                break;
            default:
                // The screen info is stored before anything reads it, because the sizing below
                // reads activity3.valueMap.
                ValueMap screenInfo = (ValueMap) value;
                FaceListActivity activity3 = this.activity;
                activity3.valueMap = screenInfo;
                activity3.syncClient.send("/get_live_face", null, new FaceListCallback(activity3, 2));
                WatchFaceView view = (WatchFaceView) activity3.findViewById(R.id.live_face_view);
                // The preview's current width is both the fallback for keys 5 and 6 and the new
                // height.
                int itemSize = view.getWidth();
                int width = activity3.valueMap.getInt(5, itemSize);
                int height = activity3.valueMap.getInt(6, itemSize);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = itemSize;
                // Float division keeps the ratio's fraction, and the cast truncates. For example,
                // width 400, height 500 and itemSize 300 give a height of 300 and a width of (400
                // / 500) * 300 = 240.
                params.width = (int) ((width / (float) height) * itemSize);
                view.setLayoutParams(params);
                view.setScreenRound(activity3.valueMap.isRound());
                view.setOutlineProvider(new CircleOutlineProvider(0));

                // Each button gets its own FaceListClickListener mode: ambient 7, background 0,
                // edit 1, add 2.
                activity3.findViewById(R.id.ambient_btn).setOnClickListener(
                        new FaceListClickListener(activity3, 7)
                );
                ((MaterialButton)activity3.findViewById(R.id.bg_btn)).setOnClickListener(
                        new FaceListClickListener(activity3, 0)
                );
                ((MaterialButton)activity3.findViewById(R.id.edit_btn)).setOnClickListener(
                        new FaceListClickListener(activity3, 1)
                );
                ((FloatingActionButton)activity3.findViewById(R.id.add_btn)).setOnClickListener(
                        new FaceListClickListener(activity3, 2)
                );
                // init runs before instance is read on the next line. The WFF reply is handled by
                // ResponseCallback mode 0 on this activity.
                SessionProvider.init(activity3.context);
                SessionProvider.instance.getWffData(String.valueOf(activity3.rendererId)).enqueue(
                        new ResponseCallback(0, activity3)
                );
                break;
        }
    }
}
