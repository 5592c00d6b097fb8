/*
 * Names the one method through which a component injects a LicenseExpiredActivity.
 */
package com.drasafen.screen.ui;

/**
 * Injector for LicenseExpiredActivity.
 */
public interface LicenseExpiredActivityInjector {
    void injectLicenseExpiredActivity(LicenseExpiredActivity activity);
}
