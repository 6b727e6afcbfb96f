// Stand-in for AndroidX Activity's ActivityResult: a result code (a) and the returned Intent (c).
package k;

import android.content.Intent;

public class a_2 {
    public final int a;
    public final Intent c;

    public a_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.c = data;
    }
}
