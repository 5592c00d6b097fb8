package com.drasafen.screen;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.multidex.MultiDexApplication;

/**
 * Base application class that owns the component and injects the controller.
 */
abstract class ManagedActivity extends MultiDexApplication implements GeneratedComponentManager<Object> {
    // Builds the application component on first request
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .appModule(new ApplicationContextModule(ManagedActivity.this))
                                    .build();
                        }
                    });

    /**
     * Guards against injecting the controller more than once.
     */
    private boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Field injection must complete before subclass onCreate code reads any injected field.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call skips instead of injecting
            // twice.
            injected = true;
            ((ControllerInjector) generatedComponent()).injectController(((AppController) (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so AppController.onCreate already sees its
        // fields populated.
        injectIfNeeded();
        super.onCreate();
    }
}
