package com.drasafen.screen.ui.screens;

/**
 * Injector for ScreenActivity.
 */
public interface ScreenActivityInjector {
    void inject(ScreenActivity activity);
}
