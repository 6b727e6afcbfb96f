// Stand-in for a Firebase measurement service parcel (the app instance id); the merged code only passes it along.
package app.measurement;

public class AppInstanceIdParcel {
}
