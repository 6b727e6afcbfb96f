// Stand-in for Play services' wearable service with its paired watches (the IWearableService binder behind
// wearable.ClientConnection): local and connected nodes, the watch app's capability, listener registration, messages
// (answered by each watch, watch.Watch) and files sent over channels. State: a settings file (see watch.properties).
package watch;

import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.y3_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import wearable.ClientConnection;
import wearable.ListenerRegistry;
import wearable.WearableServiceProxy;

public final class WatchService extends Binder {
    public static final String CALLBACKS = "com.google.android.gms.wearable.internal.IWearableCallbacks";
    public static final String LISTENER = "com.google.android.gms.wearable.internal.IWearableListener";
    /** Status of a call to a node that is not connected (WearableStatusCodes.TARGET_NODE_NOT_CONNECTED). */
    public static final int NOT_CONNECTED = 4000;

    private static final WatchService INSTANCE = new WatchService();

    /** The paired watches by node id. */
    public static final LinkedHashMap<String, Watch> watches = new LinkedHashMap<>();
    public static String localId = "phone-1";
    public static String localName = "Phone";
    /** The capability the watch app advertises (R.string.wear_capability). */
    public static String capability = "watch_faces_wear_app";

    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private int requestIds;

    private WatchService() {
        attachInterface(null, WearableServiceProxy.DESCRIPTOR);
    }

    /** Loads the state named by -Dwatch.state (default "watch") and installs the service. */
    public static void start() {
        start(System.getProperty("watch.state", "watch"));
    }

    /** Loads state (a preset name in stubs/watch, or a file path) and installs the service. */
    public static synchronized void start(String state) {
        load(state);
        ClientConnection.setService(INSTANCE);
        capabilityChanged();
    }

    /** Removes the service, and with it the listeners registered on it: the app then finds no Wearable API. */
    public static void stop() {
        ClientConnection.setService(null);
        synchronized (INSTANCE) {
            INSTANCE.listeners.clear();
        }
    }

    /** Replaces the watches with those of the settings file. */
    public static synchronized void load(String state) {
        Properties p = new Properties();
        try (InputStream in = open(state)) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("watch state " + state, e);
        }
        watches.clear();
        localId = p.getProperty("local.id", localId);
        localName = p.getProperty("local.name", localName);
        capability = p.getProperty("capability", capability);
        for (String id : p.getProperty("watches", "").split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            Watch w = new Watch(id, p.getProperty(id + ".name", id));
            w.app = p.getProperty(id + ".app", Watch.APP_V36);
            w.version = Integer.parseInt(p.getProperty(id + ".version", Watch.APP_LEGACY.equals(w.app) ? "53" : "1"));
            w.connected = Boolean.parseBoolean(p.getProperty(id + ".connected", "true"));
            w.reachable = Boolean.parseBoolean(p.getProperty(id + ".reachable", "true"));
            w.legacyNotSupported = Boolean.parseBoolean(p.getProperty(id + ".legacyNotSupported", "false"));
            w.round = Boolean.parseBoolean(p.getProperty(id + ".round", "true"));
            w.width = Integer.parseInt(p.getProperty(id + ".width", "454"));
            w.height = Integer.parseInt(p.getProperty(id + ".height", String.valueOf(w.width)));
            for (String renderer : p.getProperty(id + ".faces", "").split(",")) {
                if (!renderer.trim().isEmpty()) {
                    w.addFace(Integer.parseInt(renderer.trim()));
                }
            }
            w.liveFaceId = Long.parseLong(p.getProperty(id + ".live", String.valueOf(w.liveFaceId)));
            for (String pkg : p.getProperty(id + ".installed", "").split(",")) {
                if (!pkg.trim().isEmpty()) {
                    w.installed.add(pkg.trim());
                }
            }
            for (String key : p.stringPropertyNames()) {
                if (key.startsWith(id + ".setting.")) {
                    String name = key.substring((id + ".setting.").length());
                    String value = p.getProperty(key).trim();
                    if (value.equals("true") || value.equals("false")) {
                        w.boolSettings.put(name, Boolean.parseBoolean(value));
                    } else {
                        w.intSettings.put(name, Integer.parseInt(value));
                    }
                }
            }
            watches.put(id, w);
        }
    }

    private static InputStream open(String state) throws IOException {
        File file = new File(state);
        if (!file.isFile()) {
            file = new File("stubs/watch/" + state + ".properties");
        }
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        InputStream in = WatchService.class.getResourceAsStream("/watch/" + state + ".properties");
        if (in == null) {
            throw new IOException("no watch state " + state);
        }
        return in;
    }

    public static synchronized Watch watch(String id) {
        return watches.get(id);
    }

    /** Installs (v36, legacy) or removes (none) the watch app; capability listeners hear of it. */
    public static synchronized void setApp(String id, String app, int version) {
        Watch w = watches.get(id);
        w.app = app;
        w.version = version;
        capabilityChanged();
    }

    /** Connects or disconnects a watch; capability listeners hear of it. */
    public static synchronized void setConnected(String id, boolean connected) {
        watches.get(id).connected = connected;
        capabilityChanged();
    }

    /** Unpairs every watch; capability listeners hear of it. */
    public static synchronized void clear() {
        watches.clear();
        capabilityChanged();
    }

    /** Tells every capability listener the nodes that now have the watch app. */
    public static void capabilityChanged() {
        for (IBinder listener : INSTANCE.listenersFor(ListenerRegistry.CAPABILITY_CHANGED)) {
            event(listener, 8, capabilityInfo(capability));
        }
    }

    private static List<Node> connected(boolean withApp) {
        ArrayList<Node> nodes = new ArrayList<>();
        synchronized (WatchService.class) {
            for (Watch w : watches.values()) {
                if (w.connected && (!withApp || w.hasApp())) {
                    nodes.add(new Node(w.id, w.name));
                }
            }
        }
        return nodes;
    }

    /** CapabilityInfo layout: 2 name, 3 the nodes that have it. */
    private static Parcelable capabilityInfo(String name) {
        // Only connected nodes with the watch app are listed, whatever filter was asked for; Play
        // services' FILTER_ALL also reports capable nodes that are not connected.
        List<Node> nodes = name.equals(capability) ? connected(true) : new ArrayList<>();
        return parcelable(p -> {
            SafeParcelWriter.writeString(p, 2, name);
            SafeParcelWriter.writeTypedList(p, 3, nodes);
        });
    }

    /** A status record (2 status, 3 value) as NestedRecord, ListRecord and RecordWithSub are laid out. */
    private static Parcelable record(int status, Object value) {
        return parcelable(p -> {
            SafeParcelWriter.writeInt(p, 2, status);
            if (value instanceof List) {
                SafeParcelWriter.writeTypedList(p, 3, (List<Parcelable>) value);
            } else {
                SafeParcelWriter.writeParcelable(p, 3, (Parcelable) value, 0);
            }
        });
    }

    private interface Fields {
        void write(Parcel p);
    }

    private static Parcelable parcelable(Fields fields) {
        return new Parcelable() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel p, int flags) {
                int start = SafeParcelWriter.beginObjectHeader(p);
                fields.write(p);
                SafeParcelWriter.finishObjectHeader(p, start);
            }
        };
    }

    /** A node (NamedFlagRecord layout: 2 id, 3 display name, 4 hop count, 5 nearby). */
    static final class Node implements Parcelable {
        final String id;
        final String name;

        Node(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel p, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(p);
            SafeParcelWriter.writeString(p, 2, id);
            SafeParcelWriter.writeString(p, 3, name);
            // Hop count and nearby are fixed at 1 and true for every node, whereas Play services
            // reports how each node is actually reached.
            SafeParcelWriter.writeInt(p, 4, 1);
            SafeParcelWriter.writeBoolean(p, 5, true);
            SafeParcelWriter.finishObjectHeader(p, start);
        }
    }

    /** Sends one record to a callback or listener binder (one-way). */
    private static void send(IBinder target, String descriptor, int code, Parcelable value) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeInt(1);
            value.writeToParcel(data, 0);
            target.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    private static void event(IBinder listener, int code, Parcelable value) {
        send(listener, LISTENER, code, value);
    }

    private synchronized List<IBinder> listenersFor(String action) {
        ArrayList<IBinder> found = new ArrayList<>();
        for (Object[] l : listeners) {
            for (IntentFilter f : (IntentFilter[]) l[1]) {
                if (f.hasAction(action)) {
                    found.add((IBinder) l[0]);
                    break;
                }
            }
        }
        return found;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < WearableServiceProxy.SEND_MESSAGE || code > WearableServiceProxy.GET_CAPABILITY) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(WearableServiceProxy.DESCRIPTOR);
        if (reply != null) {
            reply.writeNoException();
        }
        switch (code) {
            case WearableServiceProxy.LOCAL_NODE:
                send(data.readStrongBinder(), CALLBACKS, 4, record(0, new Node(localId, localName)));
                return true;
            case WearableServiceProxy.CONNECTED_NODES:
                send(data.readStrongBinder(), CALLBACKS, 3, record(0, connected(false)));
                return true;
            case WearableServiceProxy.GET_CAPABILITY: {
                String name = data.readString();
                reply.writeInt(1);
                record(0, capabilityInfo(name)).writeToParcel(reply, 0);
                return true;
            }
            case WearableServiceProxy.ADD_LISTENER: {
                // IntentFilterRecord layout: 2 listener binder, 3 filters, 4 channel token, 5 capability.
                IBinder listener = null;
                IntentFilter[] filters = new IntentFilter[0];
                if (data.readInt() != 0) {
                    int end = y3_2.B(data);
                    while (data.dataPosition() < end) {
                        int header = data.readInt();
                        if ((char) header == 2) {
                            listener = y3_2.u(data, header);
                        } else if ((char) header == 3) {
                            Object[] read = y3_2.j(data, header, IntentFilter.CREATOR);
                            filters = read == null ? filters : Arrays.copyOf(read, read.length, IntentFilter[].class);
                        } else {
                            y3_2.A(data, header);
                        }
                    }
                    y3_2.l(data, end);
                }
                if (listener != null) {
                    synchronized (this) {
                        listeners.add(new Object[]{listener, filters});
                    }
                }
                return true;
            }
            case WearableServiceProxy.REMOVE_LISTENER: {
                IBinder listener = data.readStrongBinder();
                synchronized (this) {
                    listeners.removeIf(l -> l[0] == listener);
                }
                return true;
            }
            case WearableServiceProxy.SEND_MESSAGE: {
                String nodeId = data.readString();
                String path = data.readString();
                byte[] bytes = data.createByteArray();
                Watch w = watch(nodeId);
                if (w == null || !w.connected) {
                    reply.writeInt(NOT_CONNECTED);
                    reply.writeInt(-1);
                    return true;
                }
                int requestId;
                synchronized (this) {
                    requestId = ++requestIds;
                }
                reply.writeInt(0);
                reply.writeInt(requestId);
                byte[] answer = null;
                try {
                    answer = bytes == null ? null : w.answer(bytes);
                } catch (RuntimeException e) {
                    // A message the watch cannot read gets no reply, as on a real watch.
                    android.util.Log.w("WatchService", "unreadable message on " + path, e);
                }
                if (answer != null) {
                    byte[] bytesOut = answer;
                    // MessageEventParcelable layout: 2 request id, 3 path, 4 data, 5 source node id.
                    Parcelable message = parcelable(p -> {
                        SafeParcelWriter.writeInt(p, 2, requestId);
                        SafeParcelWriter.writeString(p, 3, path);
                        SafeParcelWriter.writeByteArray(p, 4, bytesOut);
                        SafeParcelWriter.writeString(p, 5, nodeId);
                    });
                    for (IBinder listener : listenersFor(ListenerRegistry.MESSAGE_RECEIVED)) {
                        event(listener, 2, message);
                    }
                }
                return true;
            }
            case WearableServiceProxy.SEND_FILE: {
                String nodeId = data.readString();
                String path = data.readString();
                String name = data.readString();
                byte[] bytes = data.createByteArray();
                Watch w = watch(nodeId);
                if (w == null || !w.connected || !w.hasApp()) {
                    reply.writeInt(NOT_CONNECTED);
                    return true;
                }
                w.receive(path, name, bytes);
                reply.writeInt(0);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
