/*
 * Value encoder that writes a String (kind 0) or a Boolean (any other kind) as a bare JSON value
 * through the context's f or g.
 */
package app.json;

import java.io.IOException;

public final class ValueEncoder implements la.e_2 {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                // A value that does not match the kind's expected type throws ClassCastException.
                String str = (String) obj;
                ((la.f_2) obj2).f(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((la.f_2) obj2).g(bool);
                return;
        }
    }
}
