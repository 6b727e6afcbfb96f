// Stand-in for Glide's RequestBuilder (as the app calls it): fetches an image (http(s), file or content URI) on a
// worker thread, decodes it with BitmapFactory, applies the transformation and shows it in the target ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import imagerequest.RequestOptionsBase;
import imagetransition.DrawableTransition;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder extends RequestOptionsBase {
    private static final int TAG_KEY = 0x7f5a0001;

    public final Glide glide;
    public final RequestManager requestManager;
    public final Context context;
    public String model;
    public DrawableTransition transition;
    private boolean deferred;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.context = context;
    }

    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder transition(DrawableTransition transition) {
        this.transition = transition;
        return this;
    }

    /** The latest request for a view wins. */
    public void into(ImageView view) {
        final String source = model;
        view.setTag(TAG_KEY, source);
        if (source == null || source.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        // This waits for layout once, and only when transforming, so a view still zero-wide after
        // the post is loaded at that size; Glide's view target waits until the view reports a
        // size.
        if (transformation != null && view.getWidth() == 0 && !deferred) {
            // Not laid out yet: crop once the view knows its size.
            deferred = true;
            view.post(() -> {
                if (source.equals(view.getTag(TAG_KEY))) into(view);
            });
            return;
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        final String key = source + "#" + (transformation != null ? width + "x" + height : "raw");
        Bitmap cached = glide.memoryCache.get(key);
        if (cached != null) {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), cached));
            return;
        }
        // The old image stays while this loads; Glide first sets the placeholder, which is null
        // when there is none.
        glide.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = fetch(source);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null && transformation != null) bitmap = transformation.transform(bitmap, width, height);
            } catch (IOException | RuntimeException e) {
                Log.w("ImageLoader", "Could not load " + source, e);
            }
            final Bitmap result = bitmap;
            if (result != null) glide.memoryCache.put(key, result);
            glide.mainHandler.post(() -> {
                if (!source.equals(view.getTag(TAG_KEY)) || result == null) return;
                view.setImageDrawable(new BitmapDrawable(view.getResources(), result));
                // This fades only when crossFadeEnabled, over a fixed 300 ms; Glide's transition
                // fades in either way, and the flag only decides whether the old drawable fades
                // out.
                if (transition != null && transition.factory != null && transition.factory.crossFadeEnabled) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(300L).start();
                }
            });
        });
    }

    private byte[] fetch(String source) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        } else if (source.startsWith("content:") || source.startsWith("file:") || source.startsWith("android.resource:")) {
            in = context.getContentResolver().openInputStream(Uri.parse(source));
        } else {
            in = new FileInputStream(source);
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
