// Stand-in for a Firebase measurement service parcel (an event listener registration); the merged code only passes it along.
package app.measurement;

public class EventListenerParcel {
}
