/*
 * Reacts to a change in the set of connected wearable nodes, with mode choosing the context: a
 * BaseWatchActivity, an OnboardActivity, or a CompDataProviderService. In the activity case it
 * asks the watch for its message version through the sync client, picking the request path from a
 * registry flag. MsgVersionCallback handles the reply with the matching mode. It then passes the
 * refreshed node list on. The context must be of the type the mode expects, or the cast throws.
 */
package app.ui;

import android.content.ContextWrapper;

import billing.WearNodeRegistry;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.service.CompDataProviderService;
import wear.NodeChange;
import wear.NodeChangeListener;
import wear.WearNode;

import wearable.NamedFlagRecord;

import java.util.Set;

public final class NodeDataListener implements NodeChangeListener {
    public final int mode;
    public final ContextWrapper context;

    public NodeDataListener(ContextWrapper context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void onDataChanged(NodeChange dataEvents) {
        switch (mode) {
            case 0: {
                BaseWatchActivity baseWatchActivity = (BaseWatchActivity) this.context;
                WearNodeRegistry wearNodeRegistry = baseWatchActivity.nodeStore;
                WearNode wearNode = wearNodeRegistry.getWearNode();
                Set nodes = dataEvents.getNodes();
                // Onboarding starts instead when the registry holds no node or the change reports
                // no nodes.
                if (wearNode != null && !nodes.isEmpty()) {
                    // The flag goes through String.valueOf, so a missing entry becomes "null",
                    // parses as false, and selects the older path with callback mode 1.
                    if (Boolean.parseBoolean(String.valueOf(wearNodeRegistry.values.get("IS_V36_WEAR_NODE"))))
                        baseWatchActivity.syncClient.send("/get_msg_version_v36", null,
                                new MsgVersionCallback(NodeDataListener.this, 0));
                    else
                        baseWatchActivity.syncClient.send("/get_msg_version", null,
                                new MsgVersionCallback(NodeDataListener.this, 1));
                    // The activity receives what priorityFirst returns for the changed nodes and
                    // the stored node's id.
                    baseWatchActivity.onItemsChanged(com.bumptech.glide.c_2.priorityFirst(nodes, ((NamedFlagRecord) wearNode).id));
                } else baseWatchActivity.startOnboarding();
                break;
            }
            case 1: {
                OnboardActivity onboardActivity = (OnboardActivity) this.context;
                onboardActivity.loadNodes();
                break;
            }
            default:
                // The service stops itself once the change reports no nodes.
                if (dataEvents.getNodes().size() <= 0)
                    ((CompDataProviderService) this.context).stopSelf();
                break;
        }
    }
}
