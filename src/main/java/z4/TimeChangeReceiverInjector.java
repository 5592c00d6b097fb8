package z4;

import com.drasafen.screen.receiver.TimeChangeReceiver;

/**
 * Component contract that fills a TimeChangeReceiver's injected fields.
 */
public interface TimeChangeReceiverInjector {
    void inject(TimeChangeReceiver receiver);
}
