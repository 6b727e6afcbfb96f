// Stand-in for a Firebase measurement service parcel (a consent setting); the merged code only passes it along.
package app.measurement;

public class ConsentParcel {
}
