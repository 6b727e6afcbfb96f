/*
 * Dispatches onboarding screen clicks by kind. Kind 0 passes the wear capability string to
 * capabilityClient.g and adds a CallbackBridge as the success listener. Kind 1 calls loadNodes,
 * and any other kind reruns the activity's init task on its handler.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.OnboardActivity;

import app.bridge.CallbackBridge;

public final class OnboardClickListener implements View.OnClickListener {
   public final int kind;
   public final OnboardActivity activity;

   @Override
   public final void onClick(final View view) {
      int kind = this.kind;
      OnboardActivity activity = this.activity;

      switch(kind) {

      case 0: {
         String capability = activity.getString(R.string.wear_capability);
         activity.capabilityClient.g(capability).addOnSuccessListener(new CallbackBridge(activity));
         return;
      }
      case 1: {
         activity.loadNodes();
         return;
      }
      default:
         Handler handler = activity.handler;
         androidx.emoji2.text.RandomFacePreviewTask initTask = activity.initTask;
         // Removing any pending post of the task first leaves exactly one queued run after the
         // post.
         handler.removeCallbacks(initTask);
         handler.post(initTask);

      }
   }

   public OnboardClickListener(OnboardActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

}
