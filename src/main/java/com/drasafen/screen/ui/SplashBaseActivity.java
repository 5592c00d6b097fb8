/*
 * Gives SplashActivity, on top of BaseDeviceActivity, member injection through a single lazily
 * built ActivityComponentManager. The constructor's context-available listener runs
 * injectActivityOnce during the framework's onCreate chain, so SplashActivity's onCreate can use
 * injected fields right after super.onCreate. This onCreate then takes the component's
 * SavedStateHandleHolder and supplies default view model creation extras when it is invalid;
 * onDestroy clears it.
 */
package com.drasafen.screen.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SplashBaseActivity extends BaseDeviceActivity implements GeneratedComponentManager<Object> {
    // Saved state holder and lazily created component manager
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is added in the constructor so that it is in place when onCreate dispatches
     * context availability.
     */
    SplashBaseActivity() {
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
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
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
        // This is double-checked locking on the volatile field. The unlocked read is fast once the
        // field is set, and the locked recheck prevents a second manager from being built.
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
        // Later callbacks find the flag set and return. The cast of this holds only for a
        // SplashActivity instance.
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent())
                    .injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    // clear the saved state holder once the activity is destroyed.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the Application is not a GeneratedComponentManager, because
        // onCreate then skips fetching it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
