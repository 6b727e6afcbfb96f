// Stand-in for a Firebase measurement service parcel (one logged event); the merged code only passes it along.
package app.measurement;

public class EventParcel {
}
