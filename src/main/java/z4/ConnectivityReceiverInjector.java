package z4;

import com.drasafen.screen.receiver.ConnectivityReceiver;

/**
 * Component contract that fills a ConnectivityReceiver's injected fields.
 */
public interface ConnectivityReceiverInjector {
    void inject(ConnectivityReceiver receiver);
}
