// Stand-in for AndroidX Activity's ActivityResultCallback under its full name; the same callback as the shrunk k.b_2.
package result;

public interface ActivityResultCallback extends k.b_2 {
    void onActivityResult(Object result);

    @Override
    default void d(Object result) {
        onActivityResult(result);
    }
}
