// Stand-in for the ads SDK's registered callback: a kind and its target.
package j9;

public final class c_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
