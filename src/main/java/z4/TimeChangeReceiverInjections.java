package z4;

import com.drasafen.screen.receiver.TimeChangeReceiver;

import io.socket.client.Socket;

/**
 * Writes the injected socket into the receiver.
 */
public final class TimeChangeReceiverInjections {
    public static void setSocketClient(TimeChangeReceiver instance, Socket socket) {
        instance.socket = socket;
    }
}
