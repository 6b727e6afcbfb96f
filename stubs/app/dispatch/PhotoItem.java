// Stand-in for Play services Wearable's Node (as the app names it here): a paired device; the record itself is wearable.NamedFlagRecord.
package app.dispatch;

public interface PhotoItem extends wear.WearNode, wearable.WearNode, nodes.DeviceNode, g7.f_2 {
}
