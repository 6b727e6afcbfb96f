// Stand-in for a Play services wearable listener (the app side of a client event).
package g7;

public interface d_2 {
}
