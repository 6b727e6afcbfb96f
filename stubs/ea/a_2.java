// Stand-in for androidx.webkit's WebMessageCompat: a string (type 0) or array-buffer (type 1) message.
package ea;

public final class a_2 {
    public final String a;
    public final int b;
    public final byte[] bytes;

    public a_2(String data) {
        this.a = data;
        this.b = 0;
        this.bytes = null;
    }

    public a_2(byte[] data) {
        this.a = null;
        this.b = 1;
        this.bytes = data;
    }
}
