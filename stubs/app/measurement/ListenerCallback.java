// Stand-in for Firebase measurement's listener callback binder interface; the merged code only passes it along.
package app.measurement;

public interface ListenerCallback {
}
