package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drasafen.screen.receiver.ConnectivityReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import z4.ConnectivityReceiverInjector;

/**
 * Injects ConnectivityReceiver through the application component on its first broadcast.
 */
public abstract class ConnectivityReceiverBase extends BroadcastReceiver {
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            injected = true;
            ((ConnectivityReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .inject((ConnectivityReceiver) UnsafeCasts.unsafeCast(this));
        }
    }
}
