// Stand-in for Firebase components' Provider: gives a component, or null when it is absent.
package sa;

public interface b_2 {
    Object get();
}
