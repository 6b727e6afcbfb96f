// Stand-in for Glide's DrawableCrossFadeFactory (as the app calls it, kind 12); the app also uses it as a plain holder of one payload.
package shared;

public class PayloadHolder {
    public final int kind;
    public final boolean crossFadeEnabled;
    public Object payload;

    public PayloadHolder(int kind, boolean crossFadeEnabled) {
        this.kind = kind;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    public PayloadHolder(Object payload) {
        this(0, false);
        this.payload = payload;
    }
}
