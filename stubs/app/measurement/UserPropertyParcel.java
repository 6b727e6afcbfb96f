// Stand-in for a Firebase measurement service parcel (one user property); the merged code only passes it along.
package app.measurement;

public class UserPropertyParcel {
}
