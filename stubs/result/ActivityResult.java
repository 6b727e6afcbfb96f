// Stand-in for AndroidX Activity's ActivityResult under its full name: the result code and returned Intent; the same object as the shrunk k.a_2.
package result;

import android.content.Intent;

public class ActivityResult extends k.a_2 {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }

    public int getResultCode() {
        return a;
    }

    public Intent getData() {
        return c;
    }
}
