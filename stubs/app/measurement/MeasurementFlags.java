// Stand-in for Measurement's flag table (as the merged code calls it): flags with their defaults.
package app.measurement;

public final class MeasurementFlags {
    /** Time after the last stored event at which a refresh is due: one hour. */
    public static final Flag refreshInterval = new Flag(3600000L);

    private MeasurementFlags() {
    }

    /** One flag with its default value. */
    public static final class Flag {
        public final long defaultValue;

        public Flag(long defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
