package api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST service for the app's server. The address is the Java system property
 * screen.server, by default the server the app was made for; a run or a test points it elsewhere.
 */
public class ApiClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String getServerUrl() {
        return System.getProperty("screen.server", "https://console.screens.example:9001/");
    }

    /**
     * Built on each call, so it follows the address set at that moment. Answers come on the main
     * thread, as Retrofit gives them on a device, also where it runs on a plain JVM (the host).
     */
    public static ApiService getService() {
        String url = getServerUrl();
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(CLIENT)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
