package z4;

import com.drasafen.screen.receiver.ConnectivityReceiver;

import io.socket.client.Socket;

/**
 * Writes the injected socket into the receiver.
 */
public final class ConnectivityReceiverInjections {
    public static void setSocketClient(ConnectivityReceiver instance, Socket socket) {
        instance.socket = socket;
    }
}
