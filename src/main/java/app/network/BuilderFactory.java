package app.network;

import okhttp3.OkHttpClient;

/**
 * Provides the socket's OkHttp client builder from SocketClientFactory.
 */
public final class BuilderFactory {
    public static OkHttpClient.Builder provideBuilder(SocketClientFactory module) {
        return module.createClientBuilder();
    }
}
