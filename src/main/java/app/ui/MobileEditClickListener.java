package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

public final class MobileEditClickListener implements View.OnClickListener {
   public final int kind;
   public final MobileEditActivity activity;

   @Override
   public final void onClick(final View view) {
      int kind = this.kind;
      MobileEditActivity activity = this.activity;
      switch(kind) {
      // Kind 0 rebuilds the tabs from the current details, options and selection. Any other kind
      // sends the current slot to "/choose_comp", with a NoOpCallback tagged 3 as callback.
      case 0:
         activity.setupTabs(activity.faceData.getPreference(),
                 activity.editData.getPropGroup(),
                 activity.editData.getDefaultPreference());
         return;
      default:
         WatchMessageClient client = activity.syncClient;
         NoOpCallback callback = new NoOpCallback(3);
         client.send("/choose_comp", activity.currentSlot, callback);
      }
   }

   public MobileEditClickListener(MobileEditActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

}
