package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.activity.OnboardActivity;

public final class RateOrShareListener implements View.OnClickListener {
   public final OnboardActivity activity;
   public final int position;
   public final int limit;
   public final String shareText;

   @Override
   public void onClick(View view) {
      OnboardActivity activity = this.activity;
      // Positions below limit pass this app's package name to c_2.openStorePage, and the rest pass shareText
      // to f4_2.openStoreOnWatch. With limit 3, positions 0 to 2 take the first branch.
      if(this.position < this.limit) {
         Context context = activity.appContext;
         com.bumptech.glide.c_2.openStorePage(context, context.getPackageName());
      } else {
         f4_2.openStoreOnWatch(activity.appContext, this.shareText);
      }
   }

   public RateOrShareListener(OnboardActivity activity, int position, int limit, String shareText) {

      this.activity = activity;
      this.position = position;
      this.limit = limit;
      this.shareText = shareText;
   }

}
