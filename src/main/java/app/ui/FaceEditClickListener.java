/*
 * Handles clicks on the face edit screen's buttons. Kind 0 disables both buttons, hides the face
 * preview behind the progress view, and calls applyChanges and then prepare on the face data. It
 * then sends the face to "/add_face" when the activity is adding, or to "/update_face" otherwise,
 * with a FaceResultCallback tagged 0 or 1. Any other kind shows a delete confirmation dialog. Its
 * positive button is a kind-0 DialogActionListener holding this listener, and its negative button
 * dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.material.button.MaterialButton;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

import builders.DialogBuilder;
import compat.Drawables;
import dialogs.DialogParams;

public final class FaceEditClickListener implements View.OnClickListener {
   public final int kind;
   public final MobileEditActivity activity;
   public final MaterialButton actionButton;
   public final MaterialButton secondaryButton;
   public final View progressView;

   @Override
   public final void onClick(final View view) {
      switch(this.kind) {
      case 0:
         // Both buttons are disabled before the send, so further taps cannot start another send
         // while this one is pending.
         actionButton.setEnabled(false);
         secondaryButton.setEnabled(false);
         activity.watchFaceView.setVisibility(View.GONE);
         progressView.setVisibility(View.VISIBLE);
         activity.faceData.applyChanges();
         activity.faceData.prepare();
         if(activity.isAdd) {
            WatchMessageClient addClient = activity.syncClient;
            FaceResultCallback addCallback = new FaceResultCallback(this, 0);
            addClient.send("/add_face", activity.faceData, addCallback);
         } else {
            WatchMessageClient updateClient = activity.syncClient;
            FaceResultCallback updateCallback = new FaceResultCallback(this, 1);
            updateClient.send("/update_face", activity.faceData, updateCallback);
         }
         return;
      default:
         DialogBuilder builder = new DialogBuilder(activity, R.style.DeleteDialog);
         DialogParams params = (DialogParams) builder.params;
         params.message = params.context.getText(R.string.delete_face_message);
         builder.background = Drawables.getDrawable(activity.context, R.drawable.rounded_corners);
         // DialogActionListener casts its kind-0 payload back to FaceEditClickListener, so the
         // payload must stay this.
         DialogActionListener deleteListener = new DialogActionListener(0, this);
         params.positiveButtonText = params.context.getText(R.string.delete_label);
         params.positiveButtonListener = deleteListener;
         // Kind 0 makes the Cancel button dismiss the dialog.
         DialogDismissListener cancelListener = new DialogDismissListener(0);
         params.negativeButtonText = params.context.getText(R.string.cancel_label);
         params.negativeButtonListener = cancelListener;
         builder.create().show();
      }
   }

   public FaceEditClickListener(MobileEditActivity activity, MaterialButton actionButton, MaterialButton secondaryButton, View progressView, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.actionButton = actionButton;
      this.secondaryButton = secondaryButton;
      this.progressView = progressView;
   }
}
