package com.drasafen.screen.ui.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import B4.AppBootstrap;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    @Test
    public void isInjectedAndCountsAsForegroundWhileStarted() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();

        assertNotNull(controller.get().presenter);
        assertTrue(AppBootstrap.getInstance().isActive());
        controller.pause().stop();
        assertFalse(AppBootstrap.getInstance().isActive());
    }
}
