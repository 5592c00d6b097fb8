package q4;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the interceptor that logs the socket client's HTTP traffic.
 */
public final class NetworkClientFactory {
    public static Interceptor provideLoggingInterceptor(NetworkModule module) {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }
}
