/*
 * Handles picking a watch node from a popup. It records the chosen node id in the shared
 * one-element array, shows the node's display name, saves the id as the priority node, closes the
 * popup and reloads the node list.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import billing.AppIdStore;

import com.pelmetec.watchfaces.activity.OnboardActivity;

import wearable.NamedFlagRecord;

import java.util.ArrayList;

public final class OnboardNodeSelectListener implements AdapterView.OnItemClickListener {
    public final OnboardActivity activity;
    public final String[] nodeIds;
    public final ArrayList nodes;
    public final TextView label;
    public final ListPopupWindow popup;

    public OnboardNodeSelectListener(OnboardActivity onboardActivity, String[] strArr, ArrayList arrayList, TextView textView, ListPopupWindow listPopupWindow) {
        this.activity = onboardActivity;
        this.nodeIds = strArr;
        this.nodes = arrayList;
        this.label = textView;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ArrayList arrayList = this.nodes;
        // nodeIds acts as a one-slot holder shared with whoever created this listener, so that
        // code sees the new selection. position indexes nodes and must be within its range.
        this.nodeIds[0] = ((NamedFlagRecord) arrayList.get(position)).id;
        this.label.setText(((NamedFlagRecord) arrayList.get(position)).displayName);
        OnboardActivity activity = this.activity;
        AppIdStore appIdStore = activity.prefs;
        String nodeId = this.nodeIds[0];
        SharedPreferences.Editor editor = appIdStore.prefs.edit();
        editor.putString("PRIORITY_NODE_ID", nodeId);
        // commit writes synchronously, so the id is stored before loadNodes runs.
        editor.commit();
        this.popup.dismiss();
        activity.loadNodes();
    }
}
