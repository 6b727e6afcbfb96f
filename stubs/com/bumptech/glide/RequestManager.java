// Stand-in for Glide's RequestManager (as the app calls it): a is the Glide instance, c the context requests start from.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide a;
    public final Context c;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.c = context;
    }
}
