/*
 * Handles both header buttons of the list adapter. The action button launches MwfPushActivity with
 * the installed face and its list position, when both are known. Every click, from either button,
 * then posts a TaskRunnable built with this listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.MwfPushActivity;

/**
 * Buttons of the V36 grid header, shown while the installed face is not the active one. Kind 0
 * (action) pushes the installed face to the watch again so it becomes the live face; kind 1
 * (cancel) only hides the header. Both hide the header row.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final MwfListAdapter adapter;
    public final int kind;

    public HeaderClickListener(MwfListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Nothing is launched for kind 1, or when the image loader or installed face is missing,
        // but the post below still runs.
        if (kind == 0 && adapter.imageLoader != null && adapter.installedFace != null) {
            // The home activity is reached through the adapter's imageLoader, which must hold it.
            MobileHomeActivityV36 homeActivity = (MobileHomeActivityV36) adapter.imageLoader.getObject();
            // activePos and position both carry installingPosition, the adapter position that
            // onBindViewHolder recorded for the installed face's row.
            homeActivity.alertsPermissionLauncher.launch(new Intent(homeActivity.context, MwfPushActivity.class)
                    .putExtra("mwfData", adapter.installedFace)
                    .putExtra("activePos", adapter.installingPosition)
                    .putExtra("position", adapter.installingPosition));
        }
        // Posting to the view runs the follow-up after the click has been handled.
        view.post(new TaskRunnable(0, this));
    }
}
