package com.drasafen.screen;

import z4.ConnectivityReceiverInjector;
import z4.TimeChangeReceiverInjector;

/**
 * Application-scope component type, covering the controller and both broadcast receivers.
 */
public abstract class ApplicationComponentBase implements ControllerInjector, ConnectivityReceiverInjector, TimeChangeReceiverInjector,
        dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, L4.a_2 {
}
