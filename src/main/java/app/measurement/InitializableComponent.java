/*
 * Base for components tied to a MeasurementContext. Constructing one raises the context's
 * component count, initialize runs the subclass hook once, and ensureInitialized guards later use.
 */
package app.measurement;

public abstract class InitializableComponent extends ComponentBase {

    public boolean initialized;

    public InitializableComponent(MeasurementContext context) {
        super(context);
        ((MeasurementContext) owner).componentCount = ((MeasurementContext) owner).componentCount + 1;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Only a false return marks the component initialized and bumps the context's initialized
        // count. On true neither happens, so initialize can be called again.
        if (!onInitialize()) {
            ((MeasurementContext) owner).initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
