/*
 * Handles the message screen's buttons. Kind 0 only finishes the activity. Any other kind first
 * opens the social link through f4_2.openLink with the app context, then finishes.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.activity.MwfMsgActivity;

public final class SocialLinkClickListener implements View.OnClickListener {
   public final int kind;
   public final MwfMsgActivity activity;

   @Override
   public final void onClick(final View view) {
      int kind = this.kind;
      MwfMsgActivity activity = this.activity;

      switch(kind){
         case 0:
            activity.finishActivity(null);
            break;
         default:
            // The link is opened before finishActivity, while the activity's app context is still
            // in use.
            f4_2.openLink(activity.appContext, "https://www.watchstudio.example/social/instagram");
            activity.finishActivity(null);

      }
   }

   public SocialLinkClickListener(MwfMsgActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
