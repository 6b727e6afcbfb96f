// Stand-in for Play services wearable's ChannelClient.ChannelCallback (the app side of a channel event); the channel is a wearable.SubRecordC.
package g7;

public interface d_2 {
    default void onChannelOpened(Object channel) {
    }

    default void onChannelClosed(Object channel, int closeReason, int appErrorCode) {
    }

    default void onInputClosed(Object channel, int closeReason, int appErrorCode) {
    }

    default void onOutputClosed(Object channel, int closeReason, int appErrorCode) {
    }
}
