/*
 * An immutable request record whose four fields are final and set only by the constructor.
 */
package com.pelmetec.watchfaces.commons.utils.messaging;

/**
 * One request to the watch: its id (the key of the pending reply), message path, payload type and
 * payload as JSON.
 */
public class MsgRequest$Message {
    public final long id;
    public final String path;
    public final String type;
    public final String data;

    public MsgRequest$Message(long id, String path, String type, String data) {
        this.id = id;
        this.path = path;
        this.type = type;
        this.data = data;
    }

    public long getId() {
        return id;
    }
}
