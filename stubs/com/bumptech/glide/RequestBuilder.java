// Stand-in for Glide's RequestBuilder (as the app calls it): one image request (what to load, how to reshape it, how
// to show it) run into an ImageView once the view knows its size.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.transition.TransitionFactory;

import imagetransition.ImageTransitionOptions;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;

public class RequestBuilder {
    /** The request each view shows last; a finished load only lands if its view still wants it. Main thread only. */
    private static final WeakHashMap<ImageView, RequestBuilder> targets = new WeakHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    final Glide glide;
    final RequestManager manager;
    final Class<?> resourceClass;
    final Context context;
    Object model;
    BitmapTransformation transformation;
    Object transitionFactory;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        this.model = url;
        return this;
    }

    /** transform */
    public RequestBuilder q(BitmapTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public RequestBuilder transition(ImageTransitionOptions options) {
        this.transitionFactory = options.transitionFactory;
        return this;
    }

    public ImageView into(final ImageView view) {
        targets.put(view, this);
        int[] size = sizeOf(view);
        if (size != null) {
            start(view, size[0], size[1]);
            return view;
        }
        // Like Glide's ViewTarget: wait for the view's first layout to know the size to load at.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int[] laidOut = sizeOf(view);
                if (laidOut != null) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (targets.get(view) == RequestBuilder.this) {
                        start(view, laidOut[0], laidOut[1]);
                    }
                }
                return true;
            }
        });
        return view;
    }

    private static int[] sizeOf(ImageView view) {
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (w <= 0 && lp != null && lp.width > 0) {
            w = lp.width - view.getPaddingLeft() - view.getPaddingRight();
        }
        if (h <= 0 && lp != null && lp.height > 0) {
            h = lp.height - view.getPaddingTop() - view.getPaddingBottom();
        }
        return w > 0 && h > 0 ? new int[]{w, h} : null;
    }

    private void start(final ImageView view, final int width, final int height) {
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        final String key = model + "|" + (transformation == null ? "" : transformation.getClass().getName()) + "|" + width + "x" + height;
        Bitmap cached = glide.memory.get(key);
        if (cached != null) {
            show(view, cached, false);
            return;
        }
        final String source = String.valueOf(model);
        glide.loaders.execute(() -> {
            try {
                byte[] data = fetch(source);
                Bitmap bitmap = decode(data, width, height);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + source);
                }
                if (transformation != null) {
                    bitmap = transformation.transform(bitmap, width, height);
                }
                glide.memory.put(key, bitmap);
                final Bitmap loaded = bitmap;
                main.post(() -> {
                    if (targets.get(view) == RequestBuilder.this) {
                        show(view, loaded, true);
                    }
                });
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "Load failed for " + source, e);
            }
        });
    }

    private void show(ImageView view, Bitmap bitmap, boolean fresh) {
        Drawable next = new BitmapDrawable(view.getResources(), bitmap);
        if (fresh && transitionFactory instanceof TransitionFactory) {
            next = ((TransitionFactory) transitionFactory).build(view.getDrawable(), next);
        }
        view.setImageDrawable(next);
    }

    private byte[] fetch(String source) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + source);
            }
            in = connection.getInputStream();
        } else if (source.startsWith("/")) {
            in = new FileInputStream(source);
        } else {
            in = glide.context.getContentResolver().openInputStream(Uri.parse(source));
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Decodes at the smallest power-of-two sample that still covers the target size, as Glide's Downsampler does. */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
