package com.drasafen.screen;

import z4.ConnectivityReceiverInjector;
import z4.TimeChangeReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scope component type, covering the controller and both broadcast receivers.
 */
public abstract class ApplicationComponentBase implements ControllerInjector, ConnectivityReceiverInjector, TimeChangeReceiverInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
