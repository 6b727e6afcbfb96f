// Stand-in for a Firebase measurement service parcel (the app's identity sent with each call); the merged code only passes it along.
package app.measurement;

public class AppMetadata {
}
