// Stand-in for a library event (as the merged code calls it).
package signals;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
