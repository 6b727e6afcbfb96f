// Stand-in for Play services' parcel helper constants (as the merged code calls it).
package trace;

public final class TraceFlags {
    public static final int flag = 0;

    private TraceFlags() {
    }
}
