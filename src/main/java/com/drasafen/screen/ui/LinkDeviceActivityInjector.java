/*
 * Names the one method through which a component injects a LinkDeviceActivity.
 */
package com.drasafen.screen.ui;

/**
 * Injector for LinkDeviceActivity.
 */
public interface LinkDeviceActivityInjector {
    void injectLinkDeviceActivity(LinkDeviceActivity activity);
}
