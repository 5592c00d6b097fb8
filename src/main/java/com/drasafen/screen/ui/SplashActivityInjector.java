/*
 * Names the one method through which a component injects a SplashActivity.
 */
package com.drasafen.screen.ui;

/**
 * Injector for SplashActivity.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
