package app.network;

import io.socket.client.IO;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Provides the socket's options from SocketClientFactory.
 */
public final class SocketOptionsFactory {
    public static IO.Options provideSocketOptions(SocketClientFactory module, OkHttpClient.Builder baseClient, Interceptor logging) {
        return module.buildOptions(baseClient, logging);
    }
}
