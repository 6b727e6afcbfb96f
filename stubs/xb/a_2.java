// Stand-in for a datatransport Provider of the application Context.
package xb;

public interface a_2 {
    Object get();
}
