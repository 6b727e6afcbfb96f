// Stand-in for Play services' binder proxy base (as the merged code calls it): the remote binder and its interface descriptor.
package client;

import android.os.IBinder;

public class ServiceBinder {
    public final IBinder c;
    public final String x;

    public ServiceBinder(IBinder remote, String descriptor) {
        this.c = remote;
        this.x = descriptor;
    }
}
