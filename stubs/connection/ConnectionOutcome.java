// Stand-in for Play services' ConnectionResult (as the merged code calls it): a connection outcome code.
package connection;

import android.app.PendingIntent;

public final class ConnectionOutcome {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionOutcome(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints the raw code, while Play services' ConnectionResult prints the status name.
        return "ConnectionResult{statusCode=" + code + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
