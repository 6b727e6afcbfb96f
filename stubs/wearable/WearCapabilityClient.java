// Stand-in for Play services Wearable's CapabilityClient (as the app calls it): which paired nodes have a capability, and the
// listeners told when that set changes. The watch stand-in (or a test) says which nodes it has through setCapableNodes.
package wearable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.d_2;

import f7.g_2;
import f7.n_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import tasks.PendingTask;

import wear.NodeChange;
import wear.NodeChangeListener;

public class WearCapabilityClient {
    private static final HashMap<String, Set<Object>> capable = new HashMap<>();
    private static final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final Context context;

    public WearCapabilityClient(Context context, d_2 settings, int filter) {
        this.context = context;
    }

    /** The reachable nodes that have capability name; listeners registered for it hear of the change on the main thread. */
    public static void setCapableNodes(String name, Collection<?> nodes) {
        Capability info;
        synchronized (capable) {
            capable.put(name, new LinkedHashSet<Object>(nodes));
            info = lookup(name);
        }
        main.post(() -> {
            for (Registration r : registrations) {
                if (r.name.equals(name)) {
                    r.listener.onDataChanged(info);
                }
            }
        });
    }

    static Capability lookup(String name) {
        synchronized (capable) {
            Set<Object> nodes = capable.get(name);
            return new Capability(name, nodes == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(nodes)));
        }
    }

    /** getCapability(name, FILTER_REACHABLE): a task with the nodes that have it. */
    public PendingTask getCapability(String name) {
        PendingTask task = new PendingTask();
        task.setResult(lookup(name));
        return task;
    }

    /** The same lookup, as the merged code calls it. */
    public n_2 g(String name) {
        g_2 source = new g_2();
        source.b(lookup(name));
        return source.a;
    }

    public void addListener(NodeChangeListener listener, String name) {
        Registration registration = new Registration(listener, name);
        if (!registrations.contains(registration)) {
            registrations.add(registration);
        }
    }

    public void removeListener(NodeChangeListener listener, String name) {
        registrations.remove(new Registration(listener, name));
    }

    /** CapabilityInfo: a capability's name and the nodes that have it. */
    public static final class Capability implements NodeChange {
        public final String name;
        public final Set nodes;

        Capability(String name, Set nodes) {
            this.name = name;
            this.nodes = nodes;
        }

        public String getName() {
            return name;
        }

        @Override
        public Set getNodes() {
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
