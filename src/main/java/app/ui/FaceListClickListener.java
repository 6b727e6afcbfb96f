/*
 * Routes clicks on the face list screen by an integer code fixed at construction. Code 0 opens an
 * image cropper sized to the watch screen from the activity's ValueMap, and codes 1 and 2 open the
 * editor for the current face. Codes 3 and 6 show the buy dialog, code 4 makes the current face
 * live on the watch, and code 5 shows a bottom dialog that sets up the premium offer only when
 * online. Any other code flips the ambient preview. All state read or changed lives on the
 * FaceListActivity.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import builders.DialogBuilder;

import com.bumptech.glide.c_2;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.commons.utils.ValueMap;

import compat.Drawables;

import dialogs.DialogParams;
import dialogs.PopupDialog;

public final class FaceListClickListener implements View.OnClickListener {
    public final int action;
    public final FaceListActivity activity;

    /**
     * The String argument is ignored; this constructor always sets action 5, the bottom dialog.
     */
    public FaceListClickListener(FaceListActivity faceListActivity, String str) {
        this.action = 5;
        this.activity = faceListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FaceListActivity faceListActivity = this.activity;
                ValueMap valueMap = faceListActivity.valueMap;
                if (valueMap != null) {
                    // The result of c_2.f for 220 is the fallback side used when the ValueMap
                    // lacks a width (key 5) or a height (key 6).
                    int size = (int) c_2.f(220.0f);
                    int width = valueMap.getInt(5, size);
                    int height = faceListActivity.valueMap.getInt(6, size);
                    // If c_2.gcd returns 120 for a 360 by 480 screen, the crop aspect below
                    // becomes 3:4.
                    int divisor = c_2.gcd(width, height);
                    // Width and height are divided by the result of c_2.gcd to get the crop aspect.
                    // max(1, ...) stops either side from dropping to 0.
                    int aspectX = Math.max(1, width / divisor);
                    int aspectY = Math.max(1, height / divisor);
                    // The option object starts from constructor defaults, and the fields set below
                    // override them.
                    CropImageOptions options = new CropImageOptions(null, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, false, 0, 0.0f, false, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0f, 0, null, -1, -1, 63);
                    // Round watches get an oval crop; other screens keep the default shape.
                    if (faceListActivity.valueMap.isRound()) {
                        options.cropShape = CropImageView.CropShape.OVAL;
                    }
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.u0 = false;
                    options.imageSourceIncludeGallery = true;
                    // Only the gallery is offered as an image source, not the camera.
                    options.imageSourceIncludeCamera = false;
                    options.fixAspectRatio = true;
                    options.aspectRatioX = aspectX;
                    options.aspectRatioY = aspectY;
                    options.outputRequestWidth = width;
                    options.outputRequestHeight = height;
                    // RESIZE_EXACT with the requested width and height asks the cropper for output
                    // of exactly the watch screen size, saved as JPEG.
                    options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    options.J0 = Color.BLACK;
                    options.I0 = Color.parseColor("#1D1D23");
                    faceListActivity.cropLauncher.launch(new CropImageContractOptions(options));
                    return;
                }
                // Without a ValueMap the screen size is unknown, and the click does nothing.
                return;
            case 1:
                // Cases 1 and 2 differ only in the boolean passed to openEditor. Both do nothing
                // while no face is selected.
                if (this.activity.currentFace != null) {
                    FaceListActivity.openEditor(this.activity, false);
                    return;
                }
                return;
            case 2:
                if (this.activity.currentFace != null) {
                    FaceListActivity.openEditor(this.activity, true);
                    return;
                }
                return;
            case 3:
                FaceListActivity.showBuyDialog(this.activity);
                return;
            case 4:
                // The progress view is shown before sending, and FaceListCallback with code 0
                // receives the result.
                this.activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                WatchMessageClient client = this.activity.syncClient;
                client.send("/set_live_face", this.activity.currentFace.getId(), new FaceListCallback(this.activity, 0));
                return;
            case 5:
                // Inflating with a null parent means the inflater applies no layout params from
                // the root view.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.buy_dialog_lt, (ViewGroup) null);
                DialogBuilder builder = new DialogBuilder(this.activity, R.style.BuyDialog);
                builder.background = Drawables.getDrawable(this.activity.context, R.drawable.rounded_corners);
                ((DialogParams) builder.params).view = inflate;
                PopupDialog dialog = builder.create();
                dialog.show();
                // The window may be null. When present, the dialog sits at the bottom.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                }
                // The premium offer is set up only when c_2.isOnline returns true for this context.
                if (!c_2.isOnline(this.activity.context)) {
                    // When offline, only the message view fades in, and the dialog stays open
                    // without an offer.
                    c_2.fadeIn(inflate.findViewById(R.id.message_lt));
                    return;
                } else {
                    this.activity.setupPremiumOffer(inflate, dialog);
                    return;
                }
            case 6:
                FaceListActivity.showBuyDialog(this.activity);
                return;
            default:
                // Any unlisted code toggles ambient mode and redraws, so a second click restores
                // the previous mode.
                this.activity.ambientMode = !this.activity.ambientMode;
                this.activity.updatePreview();
                return;
        }
    }

    /**
     * Main constructor. The action code picks the branch in onClick.
     */
    public FaceListClickListener(FaceListActivity faceListActivity, int action) {
        this.action = action;
        this.activity = faceListActivity;
    }
}
