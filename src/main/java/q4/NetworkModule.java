package q4;

/**
 * Module of the OkHttp interceptor; NetworkClientFactory builds it.
 */
public final class NetworkModule {
}
