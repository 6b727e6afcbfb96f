// Stand-in for Firebase encoders' ValueEncoder (as the merged code calls it): writes one bare value.
package la;

public interface e_2 extends a_2 {
}
