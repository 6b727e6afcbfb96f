// Stand-in for Firebase measurement's component base: a component and the measurement context that owns it.
package app.measurement;

public abstract class ComponentBase {
    public final Object owner;

    public ComponentBase(MeasurementContext owner) {
        this.owner = owner;
    }
}
