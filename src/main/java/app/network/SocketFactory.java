package app.network;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Provides the app's one socket from SocketClientFactory.
 */
public final class SocketFactory {
    public static Socket provideSocket(SocketClientFactory module, IO.Options options) {
        return module.createSocket(options);
    }
}
