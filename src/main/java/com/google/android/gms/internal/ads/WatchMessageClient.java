package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.TaskRunnable;

import billing.Callback;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmetec.watchfaces.commons.utils.messaging.MsgRequest$Message;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import jobs.ReferenceCleanupTask;

/**
 * Request/reply messages with one watch node. Each request goes out as a JSON MsgRequest$Message
 * with a fresh id; its callback waits in pending until the reply with the same id arrives (onResult) or
 * the send fails or times out (onDone). The reply names the type of its data ("java.lang.Integer",
 * or "list:" + element class for a list).
 */
public final class WatchMessageClient implements MessageClient.OnMessageReceivedListener {
    public static final long TIMEOUT_MS = 15000L;

    public final Context context;
    public final String nodeId;
    public final Object listener;
    /** Pending callbacks by message id (Long). */
    public final HashMap<Long, Callback> pending = new HashMap<>();
    private final HashMap<Long, TaskRunnable> timeouts = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /** Shared by all clients: replies reach every client listening to the node, so ids must not repeat. */
    private static final java.util.concurrent.atomic.AtomicLong lastId = new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis());

    public WatchMessageClient(Context context, String nodeId, Object listener) {
        this.context = context;
        this.nodeId = nodeId;
        this.listener = listener;
    }

    /** Starts listening for replies. */
    public void startListening() {
        MessageClient.getInstance(this.context).addListener(this);
    }

    /** Stops listening; calls still pending then end by their timeout. */
    public void stopListening() {
        MessageClient.getInstance(this.context).removeListener(this);
    }

    /** Sends path with payload; cb hears the reply, or onDone on failure or timeout. */
    public void send(String path, Object payload, Callback cb) {
        startListening();
        long id = lastId.incrementAndGet();
        String type = payload == null ? null : payload.getClass().getName();
        MsgRequest$Message message = new MsgRequest$Message(id, path, type, payload == null ? null : this.gson.toJson(payload));
        if (cb != null) {
            this.pending.put(id, cb);
            TaskRunnable timeout = new TaskRunnable(17, new ReferenceCleanupTask(this, message, path));
            this.timeouts.put(id, timeout);
            this.handler.postDelayed(timeout, TIMEOUT_MS);
        }
        try {
            MessageClient.getInstance(this.context).sendMessage(this.nodeId, path, this.gson.toJson(message).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            if (cb != null) {
                this.handler.post(() -> {
                    if (this.pending.get(id) == cb) {
                        fail(this, cb, e.getMessage());
                    }
                });
            }
        }
    }

    /** Fails one pending call: it leaves the pending map and hears onDone. */
    public static void fail(WatchMessageClient client, Callback cb, String error) {
        Long found = null;
        for (Long key : client.pending.keySet()) {
            if (client.pending.get(key) == cb) {
                found = key;
                break;
            }
        }
        if (found != null) {
            client.pending.remove(found);
            TaskRunnable timeout = client.timeouts.remove(found);
            if (timeout != null) {
                client.handler.removeCallbacks(timeout);
            }
        }
        android.util.Log.w("WatchMessageClient", error == null ? "request failed" : error);
        cb.onDone();
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
        if (!this.nodeId.equals(event.getSourceNodeId()) || event.getData() == null) {
            return;
        }
        MsgRequest$Message reply;
        try {
            reply = this.gson.fromJson(new String(event.getData(), StandardCharsets.UTF_8), MsgRequest$Message.class);
        } catch (RuntimeException e) {
            return;
        }
        if (reply == null) {
            return;
        }
        long id = reply.getId();
        Callback cb = this.pending.remove(id);
        TaskRunnable timeout = this.timeouts.remove(id);
        if (timeout != null) {
            this.handler.removeCallbacks(timeout);
        }
        if (cb == null) {
            return;
        }
        Object value;
        try {
            value = decode(reply.type, reply.data);
        } catch (ClassNotFoundException | RuntimeException e) {
            fail(this, cb, "Bad reply - " + reply.path + "/" + id + " - " + e);
            return;
        }
        cb.onResult(value);
    }

    private Object decode(String type, String data) throws ClassNotFoundException {
        if (type == null || data == null) {
            return null;
        }
        Type target;
        if (type.startsWith("list:")) {
            target = TypeToken.getParameterized(List.class, Class.forName(type.substring(5))).getType();
        } else {
            target = Class.forName(type);
        }
        return this.gson.fromJson(data, target);
    }
}
