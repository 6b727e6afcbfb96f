/*
 * Rebinds the last feed row when the permission answer arrives; the granted value itself is never
 * read.
 */
package results;

import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;

import k.b_2;

/**
 * Kind 15: the answer to the V36 home's POST_NOTIFICATIONS request (a Boolean). The footer row is
 * bound again, so its alerts button shows only while notifications are not allowed.
 */
public final class PermissionResultCallback implements b_2 {
    public final int kind;
    public final MobileHomeActivityV36 activity;

    public PermissionResultCallback(int kind, MobileHomeActivityV36 activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void d(Object granted) {
        // Without an adapter there is no feed to refresh; otherwise the row at getItemCount() - 1,
        // the footer, is bound again.
        if (activity.feedAdapter != null) {
            activity.feedAdapter.notifyItemChanged(activity.feedAdapter.getItemCount() - 1);
        }
    }
}
