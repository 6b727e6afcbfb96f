// Stand-in for a Firebase measurement component base: its service (c).
package app.measurement;

public class a2_2 {
    public final r1_2 c;

    public a2_2(r1_2 service) {
        this.c = service;
    }
}
