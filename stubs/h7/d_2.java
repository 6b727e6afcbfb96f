// Stand-in for Play services wearable's request parameters of a remote call.
package h7;

public class d_2 {
}
