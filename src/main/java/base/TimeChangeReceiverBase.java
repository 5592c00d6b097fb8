package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drasafen.screen.receiver.TimeChangeReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import z4.TimeChangeReceiverInjector;

/**
 * Injects TimeChangeReceiver through the application component on its first broadcast.
 */
public abstract class TimeChangeReceiverBase extends BroadcastReceiver {
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            injected = true;
            ((TimeChangeReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .inject((TimeChangeReceiver) UnsafeCasts.unsafeCast(this));
        }
    }
}
