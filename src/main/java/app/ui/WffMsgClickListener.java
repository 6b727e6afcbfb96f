/*
 * Click handler for WffMsgActivity. Mode 0 starts WffListActivity with a scene-transition bundle
 * built from the activity, and any other mode passes a fixed social link to f4_2.openLink. The
 * intent and the link call use the activity's stored context.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.f4_2;
import com.pelmetec.watchfaces.activity.WffListActivity;
import com.pelmetec.watchfaces.activity.WffMsgActivity;

public final class WffMsgClickListener implements View.OnClickListener {
    public final int mode;
    public final WffMsgActivity activity;

    public WffMsgClickListener(WffMsgActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Context context = this.activity.context;
                this.activity.startActivity(new Intent(
                        context, WffListActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(this.activity).toBundle()
                );
                break;
            default:
                f4_2.openLink(this.activity.context, "https://www.vendor.example/social/instagram");
                break;
        }
    }
}
