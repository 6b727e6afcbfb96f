// Stand-in for Play services wearable's MessageClient.OnMessageReceivedListener (as the merged code calls it): takes a message from the watch.
package app.dispatch;

import com.google.android.gms.wearable.MessageEvent;

public interface EventSink {
    void onMessageReceived(MessageEvent event);
}
