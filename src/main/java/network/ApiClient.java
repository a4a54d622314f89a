package network;

import com.dravonex.base.BaseConverterFactory;

import app.lookup.DefaultLookup;
import app.lookup.Lookup;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app. The base URL is the setting STICKER_API_URL
 * (system property first, then environment variable, read through DefaultLookup); it must end
 * with "/". When the setting changes, the next getApi() builds the service for the new URL.
 */
public final class ApiClient {

    public static final String BASE_URL_KEY = "STICKER_API_URL";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final ApiClient INSTANCE = new ApiClient();

    private final Lookup lookup = new DefaultLookup();
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private String baseUrl;
    private ApiService api;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService getApi() {
        String url = lookup.resolve(BASE_URL_KEY);
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        if (api == null || !url.equals(baseUrl)) {
            // Scalars comes before BaseConverterFactory, so plain String and number parts are
            // sent as text and not as JSON strings.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(BaseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            api = retrofit.create(ApiService.class);
            baseUrl = url;
        }
        return api;
    }
}
