// Stand-in for Play services Wearable's Node (as the app names it here): a paired device; the record itself is wearable.NamedFlagRecord.
package wearable;

public interface WearNode {
}
