// Stand-in for Play services Wearable's CapabilityClient (as the app calls it): asks the wearable service which paired nodes
// have a capability, and registers (through a WearableListenerStub) the listeners told when that set changes.
package wearable;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.internal.measurement.y3_2;

import f7.TaskCompletionSource;
import f7.n_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import tasks.PendingTask;

import wear.NodeChange;
import wear.NodeChangeListener;

public class WearCapabilityClient {
    private static final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<>();
    /** The one listener stub for capability events and the service it is registered with. */
    private static IBinder stub;
    private static IBinder stubService;
    private static int stubRemovals;

    public final Context context;

    public WearCapabilityClient(Context context, d_2 settings, int filter) {
        this.context = context;
    }

    /** getCapability(name, FILTER_REACHABLE) on the service: the capability (wearable.CapabilityInfo) with its nodes. */
    static NodeChange lookup(String name) {
        IBinder service = ClientConnection.service();
        if (service == null) {
            // With no service this gives an empty capability, where CapabilityClient.getCapability
            // fails its task with ApiException.
            return new Capability(name, Collections.emptySet());
        }
        WearableServiceProxy proxy = new WearableServiceProxy(service);
        Parcel data = proxy.v0();
        data.writeString(name);
        // Always sends filter 1 (FILTER_REACHABLE), where the real getCapability takes the filter
        // from its caller.
        data.writeInt(1);
        Parcel reply = proxy.call(data, WearableServiceProxy.GET_CAPABILITY);
        try {
            Object info = null;
            if (reply.readInt() != 0) {
                // RecordWithSub layout: 2 status, 3 CapabilityInfo (the app's record, found by name).
                Parcelable.Creator creator = (Parcelable.Creator) Class.forName("wearable.CapabilityInfo").getField("CREATOR").get(null);
                int end = y3_2.B(reply);
                while (reply.dataPosition() < end) {
                    int header = reply.readInt();
                    if ((char) header == 3) {
                        info = y3_2.f(reply, header, creator);
                    } else {
                        y3_2.A(reply, header);
                    }
                }
                y3_2.l(reply, end);
            }
            return info != null ? (NodeChange) info : new Capability(name, Collections.emptySet());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            reply.recycle();
        }
    }

    public PendingTask getCapability(String name) {
        PendingTask task = new PendingTask();
        // The lookup blocks on the caller's thread and the task is complete on return, where
        // CapabilityClient's task completes asynchronously.
        task.setResult(lookup(name));
        return task;
    }

    /** The same lookup, as the merged code calls it. */
    public n_2 g(String name) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(lookup(name));
        return source.task;
    }

    public void addListener(NodeChangeListener listener, String name) {
        synchronized (WearCapabilityClient.class) {
            IBinder service = ClientConnection.service();
            if (service != null && (service != stubService || stubRemovals != ClientConnection.removals)) {
                if (stubRemovals != ClientConnection.removals) {
                    // The service was removed since: the listeners registered on it went with it.
                    registrations.clear();
                }
                // WearableListenerStub hands CapabilityInfo to its field channelListener.
                stub = ListenerRegistry.add(ListenerRegistry.CAPABILITY_CHANGED, "channelListener",
                        (app.listener.ClientListener) WearCapabilityClient::changed);
                stubService = service;
                stubRemovals = ClientConnection.removals;
            }
        }
        Registration registration = new Registration(listener, name);
        if (!registrations.contains(registration)) {
            registrations.add(registration);
        }
    }

    public void removeListener(NodeChangeListener listener, String name) {
        // Only the local registration is removed and the shared stub stays registered, and nothing
        // reports whether the listener was there, unlike the real Task<Boolean>.
        registrations.remove(new Registration(listener, name));
    }

    /** A capability event from the service (main thread): the listeners of that name hear it. */
    private static void changed(app.dispatch.CapabilityDescriptor info) {
        for (Registration r : registrations) {
            if (r.name.equals(info.getName())) {
                r.listener.onDataChanged(info);
            }
        }
    }

    /** CapabilityInfo with no service: a capability no node has. */
    public static final class Capability implements app.dispatch.CapabilityDescriptor {
        public final String name;
        public final Set nodes;

        Capability(String name, Set nodes) {
            this.name = name;
            this.nodes = nodes;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set getCapabilities() {
            return nodes;
        }
    }

    private static final class Registration {
        final NodeChangeListener listener;
        final String name;

        Registration(NodeChangeListener listener, String name) {
            this.listener = listener;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Registration && ((Registration) o).listener == listener && ((Registration) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + name.hashCode();
        }
    }
}
