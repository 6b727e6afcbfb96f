// Stand-in for Play services Wearable's Node (as the app names it here): a paired device; the record itself is wearable.NamedFlagRecord.
package g7;

public interface f_2 {
}
