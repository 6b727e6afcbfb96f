// Stand-in for Firebase measurement's logger scope component.
package app.measurement;

public class l1_2 extends a2_2 {
    public l1_2(r1_2 service) {
        super(service);
    }
}
