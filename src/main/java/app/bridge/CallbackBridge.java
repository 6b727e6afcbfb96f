/*
 * Serves two unrelated callbacks, each valid only on a bridge built for it. o treats target as a
 * task source and settles it from a response status. onSuccess treats target as the onboarding
 * activity: it either queues a node listing for the install prompt or messages the preferred
 * capable node. The empty constructor leaves target null and keeps only the port field.
 */
package app.bridge;

import app.adapter.TypedDispatcher;
import app.ui.OnboardCallback;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.activity.OnboardActivity;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import java.util.ArrayList;
import java.util.Set;

import results.ResultTasks;
import tasks.MainExecutors;
import util.ResultMapper;
import wear.NodeChange;
import wearable.NamedFlagRecord;
import wearable.WearableOperation;
import wearable.k1_2;

/**
 * Hands a result on. Built with a task source it completes the task with a remote call's response
 * (o). Built with an OnboardActivity it takes the capability lookup (h): the first capable node
 * is asked for the legacy watch app's version (OnboardCallback kind 0, which goes on to the v36
 * check when there is no answer); with none, the connected nodes go to TypedDispatcher's node-list
 * branch (install prompt, or the no-device state). Built empty it holds a web message port.
 */
public final class CallbackBridge implements h6.j_2, f7.OnSuccessListener {
    public final Object target;
    public WebMessagePortBoundaryInterface port;

    public CallbackBridge() {
        this.target = null;
    }

    public CallbackBridge(f7.TaskCompletionSource taskSource) {
        this.target = taskSource;
    }

    public CallbackBridge(OnboardActivity activity) {
        this.target = activity;
    }

    @Override
    public void o(Object result) {
        // target must be a TaskCompletionSource here, and any other constructor makes this cast
        // fail.
        f7.TaskCompletionSource taskSource = (f7.TaskCompletionSource) target;
        k1_2 response = (k1_2) result;
        // A status code of zero or below is a success.
        if (response.a.statusCode <= 0) {
            taskSource.setResult(response.c);
        } else {
            taskSource.setException(j6.m_2.n(response.a));
        }
    }

    @Override
    public void onSuccess(Object result) {
        OnboardActivity activity = (OnboardActivity) target;
        Set<?> nodes = ((NodeChange) result).getNodes();
        // A null node set is treated the same as an empty one.
        if (nodes == null || nodes.isEmpty()) {
            // No watch has the app: the connected watches go to the install prompt (none: no device).
            WearableOperation call = new WearableOperation(activity.nodeManager.taskQueue, 1);
            activity.nodeManager.taskQueue.enqueue(call);
            TypedDispatcher prompt = new TypedDispatcher(26, activity);
            // The mapped result is handed to the prompt on the main executor, after the queued
            // operation completes.
            ResultTasks.toTask(call, new ResultMapper(24)).then(MainExecutors.MAIN, task -> {
                prompt.onDataLoaded(task);
                return null;
            });
            return;
        }
        // The node picked last time is tried first.
        String priorityId = activity.prefs.prefs.getString("PRIORITY_NODE_ID", "");
        // The stored id is passed to priorityFirst, which orders the capable nodes, and the first
        // of them is used.
        ArrayList ordered = c_2.priorityFirst(nodes, priorityId);
        NamedFlagRecord node = (NamedFlagRecord) ordered.get(0);
        // The node is shown as connecting before the version request goes out.
        activity.showConnecting(node);
        WatchMessageClient client = new WatchMessageClient(activity.appContext, node.id, null);
        // OnboardCallback receives the node, the client that sent the request, the whole ordered
        // list and kind 0.
        client.send("/get_msg_version", null, new OnboardCallback(activity, node, client, ordered, 0));
    }
}
