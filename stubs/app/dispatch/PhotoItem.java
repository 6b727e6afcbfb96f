// Stand-in for Play services Wearable's Node (as the app names it here): a paired device with its id; the full record is wearable.NamedFlagRecord, which extends this.
package app.dispatch;

public abstract class PhotoItem extends parcelable.ParcelableBase implements wear.WearNode, wearable.WearNode, nodes.DeviceNode, g7.f_2 {
    public final String id;

    protected PhotoItem(String id) {
        this.id = id;
    }
}
