/*
 * Handles a pick from a popup list of watch nodes. It shows the picked node's name on the label.
 * If the node's id differs from the current wear node's id, it stores the new id under
 * PRIORITY_NODE_ID and starts onboarding, and in every case it dismisses the popup. Mode 0 treats
 * the owner as a MobileHomeActivity and any other mode as a MobileHomeActivityV36; the steps are
 * the same.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.pelmetec.watchfaces.activity.MobileHomeActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;

import app.dispatch.PhotoItem;
import wearable.NamedFlagRecord;

import java.util.ArrayList;

public final class PriorityNodeItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final BaseWatchActivity owner;

    /**
     * A raw list whose entries are read as NamedFlagRecord. The clicked position indexes it
     * directly, so its order must match the popup's adapter.
     */
    public final ArrayList items;
    public final TextView label;
    public final ListPopupWindow popup;

    public PriorityNodeItemClickListener(
            BaseWatchActivity owner, ArrayList items,
            TextView label, ListPopupWindow popup, int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
        this.label = label;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                BaseWatchActivity homeActivity = (MobileHomeActivity) this.owner;
                // The current wear node is cast to NamedFlagRecord so the two ids can be compared.
                PhotoItem prNode = homeActivity.nodeStore.getWearNode();
                NamedFlagRecord record = (NamedFlagRecord) this.items.get(position);
                label.setText(record.name);
                // Picking the node that is already current skips the write and onboarding. Only
                // the label changes and the popup closes.
                if (!record.id.equals(((NamedFlagRecord) prNode).id)) {
                    SharedPreferences prefs = homeActivity.prefs.prefs;
                    SharedPreferences.Editor prefsEdit = prefs.edit();
                    prefsEdit.putString("PRIORITY_NODE_ID", record.id);
                    // commit writes synchronously, so the new id is stored before startOnboarding
                    // runs.
                    prefsEdit.commit();
                    homeActivity.startOnboarding();
                }
                popup.dismiss();
                break;
            default:
                // Same steps as mode 0, using MobileHomeActivityV36's node store and prefs.
                BaseWatchActivity homeActivityV36 = (MobileHomeActivityV36) this.owner;
                PhotoItem node = homeActivityV36.nodeStore.getWearNode();
                NamedFlagRecord node2 = (NamedFlagRecord) this.items.get(position);
                label.setText(node2.name);
                if (!node2.id.equals(((NamedFlagRecord) node).id)) {
                    SharedPreferences sp = homeActivityV36.prefs.prefs;
                    SharedPreferences.Editor spEd = sp.edit();
                    spEd.putString("PRIORITY_NODE_ID", node2.id);
                    spEd.commit();
                    homeActivityV36.startOnboarding();
                }
                popup.dismiss();
                break;
        }
    }
}
