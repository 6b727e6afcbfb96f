/*
 * Click handler for SettingsActivity. Every mode takes the activity's context and either opens a
 * link, opens a store page or starts another screen, one action per mode as the doc below lists.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.activity.SettingsActivity;
import com.pelmetec.watchfaces.activity.WffListActivity;

/**
 * mode 0 opens the subscription page for this package, and 1 passes the package name to c_2.openStorePage.
 * mode 2 opens the social link, and any other value opens WffListActivity.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The package name is read at click time and appended as the value of the package
                // query parameter.
                f4_2.openLink(
                        this.activity.context,
                        "https://play.google.com/store/account/subscriptions?sku=watch_faces_premium&package=" + this.activity.getPackageName()
                );
                break;
            case 1:
                Context storeContext = this.activity.context;
                // The package name comes from the stored context, not from the activity.
                com.bumptech.glide.c_2.openStorePage(storeContext, storeContext.getPackageName());
                break;
            case 2:
                f4_2.openLink(this.activity.context, "https://www.vendor.example/social/instagram");
                break;
            default:
                Context context = this.activity.context;
                // makeSceneTransitionAnimation needs the activity itself, while the intent is
                // built from the stored context.
                this.activity.startActivity(new Intent(
                        context, WffListActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(this.activity).toBundle()
                );
                break;
        }
    }
}
