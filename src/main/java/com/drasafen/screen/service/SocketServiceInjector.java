/*
 * Declares the one call InjectableService makes on its generated component to inject a
 * SocketService.
 */
package com.drasafen.screen.service;

public interface SocketServiceInjector {
    void inject(SocketService service);
}
