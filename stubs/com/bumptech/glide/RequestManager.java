// Stand-in for Glide's RequestManager (as the app calls it): ties image requests to a context.
package com.bumptech.glide;

import android.content.Context;

public final class l {
    public final b_2 a;
    public final Context c;

    public l(b_2 glide, Context context) {
        this.a = glide;
        this.c = context;
    }
}
