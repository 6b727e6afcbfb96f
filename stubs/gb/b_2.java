// Stand-in for a dagger/Firebase Provider: get() gives the provided value.
package gb;

public interface b_2 {
    Object get();
}
