/*
 * Callback for the onboarding and home screens, choosing its behaviour by kind. Kinds 0 and 1
 * receive an Integer from the watch, record the node in the registry or show a connect or update
 * message, and in most branches stop the message client. Other kinds receive MwfData and start a
 * face-list fetch. onDone handles completion without a result for kinds 0 and 1 only.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Intent;

import billing.Callback;
import billing.WearNodeRegistry;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.OnboardActivity;
import com.pelmetec.watchfaces.commons.data.MwfData;

import wearable.NamedFlagRecord;

import java.util.ArrayList;

public final class OnboardCallback extends Callback {
    public final int kind;
    public final Object activity;
    public final Object callback;
    public final Object feedback;
    public final Object nodes;

    /**
     * General form: obj2 goes to feedback, obj3 to callback and obj4 to nodes. Each kind casts
     * these fields differently.
     */
    public OnboardCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super();
        this.kind = i;
        this.activity = obj;
        this.feedback = obj2;
        this.callback = obj3;
        this.nodes = obj4;
    }

    /**
     * Fixes kind 1, with the node as feedback, the client as callback and the node list as nodes.
     */
    public OnboardCallback(OnboardActivity onboardActivity, nodes.DeviceNode node, ArrayList nodeList, WatchMessageClient client) {
        super();
        this.kind = 1;
        this.activity = onboardActivity;
        this.feedback = node;
        this.nodes = nodeList;
        this.callback = client;
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            case 0:
                // Kind 0 tries connectToNode with the node list. Kind 1 shows the
                // unable-to-connect message. Both stop listening afterwards.
                OnboardActivity.connectToNode((OnboardActivity) this.activity, (ArrayList) this.nodes);
                ((WatchMessageClient) this.callback).stopListening();
                return;
            case 1:
                OnboardActivity.showUnableToConnect((OnboardActivity) this.activity, (ArrayList) this.nodes);
                ((WatchMessageClient) this.callback).stopListening();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                g7.f_2 node = (g7.f_2) this.feedback;
                WatchMessageClient client = (WatchMessageClient) this.callback;
                OnboardActivity onboardActivity = (OnboardActivity) this.activity;
                WearNodeRegistry wearNodeRegistry = onboardActivity.nodeStore;
                // Only a result of 53 marks the node as not V36 and saves it. The client keeps
                // listening, because a follow-up "/is_legacy_not_supported" message is sent with a
                // SettingsResultCallback of kind 7.
                if (53 == num.intValue()) {
                    wearNodeRegistry.putValue(Boolean.FALSE, "IS_V36_WEAR_NODE");
                    wearNodeRegistry.putValue(node, "WEAR_NODE");
                    client.send("/is_legacy_not_supported", null, new SettingsResultCallback(7, this));
                    return;
                }
                // Integer.MAX_VALUE hands off to connectToNode. Any other number reports an update
                // requirement with expected 53, the received value and the node id.
                if (Integer.MAX_VALUE == num.intValue()) {
                    OnboardActivity.connectToNode(onboardActivity, (ArrayList) this.nodes);
                    client.stopListening();
                    return;
                } else {
                    OnboardActivity.showUpdateRequired(onboardActivity, 53, num, ((NamedFlagRecord) node).id);
                    client.stopListening();
                    return;
                }
            case 1:
                Integer num2 = (Integer) obj;
                g7.f_2 node2 = (g7.f_2) this.feedback;
                OnboardActivity onboardActivity2 = (OnboardActivity) this.activity;
                WearNodeRegistry wearNodeRegistry2 = onboardActivity2.nodeStore;
                // Kind 1 accepts only 1: it marks the node as V36, saves it and opens
                // MobileHomeActivityV36 with a scene transition.
                if (1 == num2.intValue()) {
                    wearNodeRegistry2.putValue(Boolean.TRUE, "IS_V36_WEAR_NODE");
                    wearNodeRegistry2.putValue(node2, "WEAR_NODE");
                    onboardActivity2.startActivity(new Intent(onboardActivity2.appContext, MobileHomeActivityV36.class), ActivityOptions.makeSceneTransitionAnimation(onboardActivity2).toBundle());
                } else if (Integer.MAX_VALUE == num2.intValue()) {
                    OnboardActivity.showUnableToConnect(onboardActivity2, (ArrayList) this.nodes);
                } else {
                    // For example, a result of 2 shows the update prompt with expected 1 and
                    // actual 2. All three kind-1 branches then stop listening.
                    OnboardActivity.showUpdateRequired(onboardActivity2, 1, num2, ((NamedFlagRecord) node2).id);
                }
                ((WatchMessageClient) this.callback).stopListening();
                return;
            default:
                MwfData mwfData = (MwfData) obj;
                MobileHomeActivityV36 mobileHomeActivityV36 = (MobileHomeActivityV36) ((refs.ActivityRef) this.activity).target;
                // Any earlier fetch is cancelled before the new call replaces it in the field, so
                // responses for a previous request are not left running from here.
                retrofit2.Call previousCall = mobileHomeActivityV36.retrofit;
                if (previousCall != null) {
                    previousCall.cancel();
                }
                // feedback holds the Integer passed to the fetch, and the watch's wear version
                // comes from the MwfData result.
                retrofit2.Call newCall = mobileHomeActivityV36.sessionHelper.fetchFaces((Integer) this.feedback, mwfData.getWearVersion());
                mobileHomeActivityV36.retrofit = newCall;
                newCall.enqueue(new FaceGridLoadCallback(this, mwfData));
                return;
        }
    }
}
