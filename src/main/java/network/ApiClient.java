package network;

import android.os.Handler;
import android.os.Looper;

import app.account.store.UserInfoHolder;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the ApiService. The server address is the setting "api.base.url" (a system property),
 * this machine's stand-in server (stubs/server) unless set.
 */
public final class ApiClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8086/";
    private static ApiService service;
    private static String serviceUrl;

    /** The server address: the setting "api.base.url", else DEFAULT_BASE_URL. */
    public static String baseUrl() {
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    public static synchronized ApiService getService() {
        String baseUrl = baseUrl();
        if (service == null || !baseUrl.equals(serviceUrl)) {
            // The token stored at login goes with every call as the "token" header, taken when the
            // call is made (Retrofit makes it at enqueue or execute, on the caller's thread).
            OkHttpClient client = new OkHttpClient();
            Call.Factory withToken = request -> {
                String token = UserInfoHolder.userState.token;
                if (token != null && !"".equals(token)) {
                    request = request.newBuilder().header("token", token).build();
                }
                return client.newCall(request);
            };
            // Replies reach the callbacks on the main thread, as Retrofit does on a device.
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder().baseUrl(baseUrl).callFactory(withToken).callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }
}
