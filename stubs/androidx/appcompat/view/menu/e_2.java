// Stand-in for AndroidX GridLayoutManager.SpanSizeLookup under its shrunk name (as the app calls it): p(position) = getSpanSize.
package androidx.appcompat.view.menu;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** getSpanSize: every item takes one column unless a subclass says otherwise. */
    public int p(int position) {
        return 1;
    }
}
