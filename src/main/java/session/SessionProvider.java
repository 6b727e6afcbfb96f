/*
 * Creates the shared catalogue API lazily: init builds one Retrofit client from the stored base
 * URL and publishes it in instance, which callers then read directly. Replies are parsed by a
 * small Gson converter factory, while raw response bodies pass through unparsed.
 */
package session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the catalogue API once. The server's base URL is the app setting API_BASE_URL
 * (WATCH_FACES_PREF), by default a server on this machine. JSON bodies go through Gson.
 */
public final class SessionProvider {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static SessionHelper instance;

    private SessionProvider() {
    }

    public static synchronized void init(Context context) {
        // The first call wins: later calls return here, so a changed base URL setting is not
        // picked up while instance is set.
        if (instance != null) {
            return;
        }
        // Mode 0 is the private preferences mode; Retrofit requires the base URL to end in a
        // slash, as the default does.
        String baseUrl = context.getSharedPreferences("WATCH_FACES_PREF", 0).getString("API_BASE_URL", DEFAULT_BASE_URL);
        instance = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // Replies reach their callbacks on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new GsonConverters(new Gson()))
                .build()
                .create(SessionHelper.class);
    }

    private static final class GsonConverters extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        private final Gson gson;

        GsonConverters(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Declines raw bodies so that another converter handles them, and download replies are
            // not parsed as JSON.
            if (type == ResponseBody.class) {
                return null;
            }
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Every request body is sent as UTF-8 JSON of its declared type.
            return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value, type));
        }
    }
}
