// Stand-in for Firebase encoders' ObjectEncoder (as the merged code calls it): writes an object's fields.
package la;

public interface c_2 extends a_2 {
}
