package com.drasafen.screen;

import com.drasafen.screen.service.SocketServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-scope component type, which supplies injection for the socket service.
 */
public abstract class ServiceComponentBase implements SocketServiceInjector, ServiceComponent, GeneratedComponent {
}
