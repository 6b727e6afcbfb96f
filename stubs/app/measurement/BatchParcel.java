// Stand-in for a Firebase measurement service parcel (a batch of events to upload); the merged code only passes it along.
package app.measurement;

public class BatchParcel {
}
