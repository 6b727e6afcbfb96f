/*
 * Runnable for the onboarding screen. Kind 0 reloads the node list once. Any other kind redraws
 * the live face view and reposts itself, forming a repeating frame loop.
 */
package app.ui;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

public final class OnboardRefreshTask implements Runnable {
    public final int kind;
    public final OnboardActivity activity;

    public OnboardRefreshTask(OnboardActivity onboardActivity, int kind) {
        this.kind = kind;
        this.activity = onboardActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        OnboardActivity onboardActivity = this.activity;
        switch (kind) {
            case 0:
                onboardActivity.loadNodes();
                break;
            default:
                ((WatchFaceView) onboardActivity.findViewById(R.id.live_face_view)).invalidate();
                // Schedule the next frame at the device's refresh rate
                onboardActivity.handler.postDelayed(this, (long) (1000.0f / com.bumptech.glide.c_2.refreshRate(onboardActivity.getApplicationContext())));
                break;
        }
    }
}
