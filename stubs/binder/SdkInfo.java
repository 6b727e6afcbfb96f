// Stand-in for Play services' parcel codec class holder (as the merged code calls it): the class-init marker read before writing a parcel.
package binder;

public final class SdkInfo {
    public static int version = 0;

    private SdkInfo() {
    }
}
