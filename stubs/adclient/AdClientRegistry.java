// Stand-in for Google Mobile Ads' client registry (as the merged code calls it): the shared client config.
package adclient;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final Config config = new Config();

    /** Client config; ads stay off here. */
    public static final class Config {
        public boolean enabled;
    }
}
