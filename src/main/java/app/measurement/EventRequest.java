/*
 * Holds one event request: an event name, a raw parameter map, a zzls connection and an n3_2
 * settings object, all fixed at construction. Only the name and settings have getters, so callers
 * read the params and connection through the public fields.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzls;

import java.util.Map;

public final class EventRequest {

    public final String eventName;

    public final Map params;

    public final zzls connection;

    public final com.google.android.gms.internal.measurement.n3_2 settings;

    public EventRequest(String eventName, Map params, zzls connection, com.google.android.gms.internal.measurement.n3_2 settings) {
        this.eventName = eventName;
        this.params = params;
        this.connection = connection;
        this.settings = settings;
    }

    public final String getEventName() {
        return eventName;
    }

    public final com.google.android.gms.internal.measurement.n3_2 getSettings() {
        return settings;
    }
}
