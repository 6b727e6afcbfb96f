package api;

import android.content.Context;

import com.google.gson.Gson;
import com.pelmetec.watchfaces.commons.data.WffData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The catalogue server's Retrofit service. Its base URL is the setting API_BASE_URL (prefs
 * "WATCH_FACES_PREF"), else the system property api.base.url, else http://127.0.0.1:8080/.
 */
public final class ApiClient {
    public static Service service;

    public interface Service {
        @GET("wff/{rendererId}")
        Call<List<WffData>> getWffData(@Path("rendererId") String rendererId);

        @GET("preview/{packageName}")
        Call<ResponseBody> getPreviewPackage(@Path("packageName") String packageName);
    }

    public static synchronized void init(Context context) {
        if (service != null) {
            return;
        }
        String url = context.getSharedPreferences("WATCH_FACES_PREF", 0)
                .getString("API_BASE_URL", System.getProperty("api.base.url", "http://127.0.0.1:8080/"));
        service = new Retrofit.Builder().baseUrl(url).addConverterFactory(new GsonBodies()).build().create(Service.class);
    }

    /** Reads JSON bodies with Gson; ResponseBody passes through as it is. */
    static final class GsonBodies extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == ResponseBody.class) {
                return null;
            }
            return body -> {
                try {
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }
    }
}
