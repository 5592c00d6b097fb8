package com.drasafen.screen;

import com.drasafen.screen.ui.LicenseExpiredActivityInjector;
import com.drasafen.screen.ui.LinkDeviceActivityInjector;
import com.drasafen.screen.ui.SplashActivityInjector;
import com.drasafen.screen.ui.screens.ScreenActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scope component type; it must implement every activity injector so one component can
 * serve all activities.
 */
public abstract class ActivityComponentBase implements LicenseExpiredActivityInjector, LinkDeviceActivityInjector, SplashActivityInjector,
        ScreenActivityInjector, ActivityComponent, GeneratedComponent {
}
