// Stand-in for Play services' remote result callback: takes the result a service call returns.
package h6;

public interface j_2 {
    void o(Object result);
}
