// Stand-in for Glide's Glide singleton (as the app calls it): the image loader's worker threads and memory cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;

    /**
     * Two fixed threads and a fixed 16 MB cache here; Glide sizes its thread pools by CPU count
     * and its memory cache by device memory.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Decoded images by source, up to 16 MB. */
    public final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private Glide() {
    }

    public static synchronized Glide get() {
        if (instance == null) instance = new Glide();
        return instance;
    }

    /** The request manager for a context. */
    public static RequestManager with(Context context) {
        return new RequestManager(get(), context);
    }
}
