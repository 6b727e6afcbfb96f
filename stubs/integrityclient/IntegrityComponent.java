// Stand-in for Play Integrity's IntegrityManager implementation: holds its service client.
package integrityclient;

public final class IntegrityComponent {
    public final IntegrityContext context;

    public IntegrityComponent(IntegrityContext context) {
        this.context = context;
    }
}
