package api;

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
     * Built on each call, so it follows the address set at that moment.
     */
    public static ApiService getService() {
        String url = getServerUrl();
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
