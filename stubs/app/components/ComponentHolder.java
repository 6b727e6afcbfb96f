// Stand-in for a Firebase component container (as the merged code calls it): the instance it holds.
package app.components;

public class ComponentHolder {
    public final Object instance;

    public ComponentHolder(Object instance) {
        this.instance = instance;
    }
}
