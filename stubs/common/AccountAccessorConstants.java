// Stand-in for Play services' IAccountAccessor.Stub constants (as the merged code calls it).
package common;

public final class AccountAccessorConstants {
    public static final int stubMarker = 0;

    private AccountAccessorConstants() {
    }
}
