// Stand-in for a Firebase Sessions Provider: get() gives the provided value.
package gb;

public interface c_2 {
    Object get();
}
