// Stand-in for a Firebase measurement component (session manager) bound to its service (c).
package app.measurement;

public class w3_2 {
    public final r1_2 c;

    public w3_2(r1_2 service) {
        this.c = service;
    }

    /** Checks the calling thread; the stand-in runs on any thread. */
    public void y() {
    }

    /** Checks that the component is initialised. */
    public void C() {
        r1_2.k(c);
    }
}
