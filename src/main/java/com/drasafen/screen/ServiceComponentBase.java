package com.drasafen.screen;

import com.drasafen.screen.service.SocketServiceInjector;

/**
 * Service-scope component type, which supplies injection for the socket service.
 */
public abstract class ServiceComponentBase implements SocketServiceInjector, F4.c_2, L4.a_2 {
}
