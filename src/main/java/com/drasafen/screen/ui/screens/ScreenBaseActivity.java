package com.drasafen.screen.ui.screens;

import android.os.Bundle;

import com.drasafen.screen.ui.BaseDeviceActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same injection scaffold as the other base activities, targeting ScreenActivity.
 */
abstract class ScreenBaseActivity extends BaseDeviceActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ScreenBaseActivity() {
        addOnContextAvailableListener(context -> injectActivityOnce());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    protected void injectActivityOnce() {
        if (!injected) {
            injected = true;
            ((ScreenActivityInjector) generatedComponent()).inject((ScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
