/*
 * Gives LicenseExpiredActivity a base activity that performs its member injection through a lazily
 * built ActivityComponentManager. The constructor registers a context-available listener, which
 * ComponentActivity fires during its onCreate, so injectActivityOnce has run by the time
 * super.onCreate returns here. This onCreate then takes the component's SavedStateHandleHolder and
 * fills it with the default view model creation extras when it reports itself invalid; onDestroy
 * clears it. Both the injection and the holder step go through getComponentManager, which builds
 * the manager once and reuses it.
 */
package com.drasafen.screen.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LicenseExpiredBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Saved state holder and lazily created component manager
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before the first
     * onCreate dispatches context availability.
     */
    LicenseExpiredBaseActivity() {
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        // Injection runs as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivityOnce();
            }
        });
    }

    private void injectOnCreate() {
        // Only when the Application provides the generated components
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    // clear the saved state holder once the activity is destroyed.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Exposes the generated component reference.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The volatile read skips the lock once the field is set,
        // and the second check inside the lock stops two threads from each building a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Performs the one-time component injection on the unwrapped activity.
     */
    protected void injectActivityOnce() {
        // The flag makes any repeat callback do nothing. The cast of this succeeds only when the
        // running instance is a LicenseExpiredActivity.
        if (!injected) {
            injected = true;
            ((LicenseExpiredActivityInjector) generatedComponent())
                    .injectLicenseExpiredActivity((LicenseExpiredActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
