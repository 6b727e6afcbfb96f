// Stand-in for Firebase encoders' FieldDescriptor (as the merged code calls it): a field's name (a).
package la;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
