// Stand-in for AndroidX Activity's ActivityResultCallback: receives the parsed result of a launch.
package k;

public interface b_2 {
    void d(Object result);
}
