/*
 * Base service that creates its Hilt component manager on first use and injects the concrete
 * SocketService before the service's own onCreate logic runs. The generated component is cast to
 * SocketServiceInjector and receives this instance, cast to SocketService.
 */
package com.drasafen.screen.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableService extends Service implements GeneratedComponentManager {
    // Created lazily by getComponentManager().
    private volatile ServiceComponentManager componentManager;

    /**
     * Monitor used only to guard creation of componentManager.
     */
    private final Object lock = new Object();

    /**
     * Set before inject() calls the injector, so a repeated call to inject() does nothing.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected fields are already set when the
        // service's startup code uses them.
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            // Runs only once per service instance.
            injected = true;
            SocketServiceInjector injector = ((SocketServiceInjector) generatedComponent());
            // This only works when the running instance really is a SocketService, since that is
            // the type the injector expects.
            injector.inject((SocketService) UnsafeCasts.unsafeCast(this));
        }
    }
}
