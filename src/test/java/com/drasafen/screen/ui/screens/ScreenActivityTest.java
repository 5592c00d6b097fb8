package com.drasafen.screen.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.ui.LicenseExpiredActivity;
import com.drasafen.screen.ui.SplashActivity;
import com.drasafen.screen.ui.VMediaView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import B4.AppBootstrap;
import events.SessionEvent;
import prefs.Prefs;
import w4.AddedScreenEvent;
import w4.DeleteScreenEvent;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    private ActivityController<ScreenActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private ScreenActivity start() {
        controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        return controller.get();
    }

    private static ScreenModel screen(int id, int left, int width) {
        return new Gson().fromJson("{\"account_device_screens_id\":" + id + ",\"screen_left\":" + left
                + ",\"screen_top\":5,\"screen_width\":" + width + ",\"screen_height\":90}", ScreenModel.class);
    }

    private static ViewGroup regions(ScreenActivity activity) {
        return activity.findViewById(R.id.screen_layout);
    }

    @Test
    public void isInjectedAndCountsAsForegroundWhileStarted() {
        ScreenActivity activity = start();

        assertNotNull(activity.presenter);
        assertTrue(AppBootstrap.getInstance().isActive());
        controller.pause().stop();
        assertFalse(AppBootstrap.getInstance().isActive());
        controller.start().resume();
    }

    @Test
    public void eachStoredScreenIsARegionAtItsPlace() {
        AppController.peekInstance().getDatabase().screenDao().insertAll(Arrays.asList(screen(7, 0, 100), screen(8, 100, 60)));

        ViewGroup regions = regions(start());

        assertEquals(2, regions.getChildCount());
        VMediaView second = (VMediaView) regions.getChildAt(1);
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) second.getLayoutParams();
        assertEquals(Arrays.asList(8, 100, 5, 60, 90), Arrays.asList(second.getScreenId(), place.leftMargin, place.topMargin, place.width, place.height));
    }

    @Test
    public void screenEventsAddReplaceAndRemoveRegions() {
        ViewGroup regions = regions(start());

        EventBus.getDefault().post(new AddedScreenEvent(Arrays.asList(screen(7, 0, 100), screen(8, 100, 60))));
        EventBus.getDefault().post(new AddedScreenEvent(Collections.singletonList(screen(7, 0, 50))));
        assertEquals(2, regions.getChildCount());
        EventBus.getDefault().post(new DeleteScreenEvent(Collections.singletonList(screen(8, 0, 0))));

        assertEquals(1, regions.getChildCount());
        assertEquals(50, regions.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void aSessionOutReturnsToTheSplash() {
        ScreenActivity activity = start();

        EventBus.getDefault().post(new SessionEvent(true));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPastExpiryDateShowsTheLicenceExpiredScreenAndAFutureOnePlays() {
        AppController.peekInstance().getDatabase().screenDao().insertAll(Collections.singletonList(screen(7, 0, 100)));
        Prefs.putString("device_expire_on", "2000-01-31");
        ScreenActivity expired = start();

        Intent next = shadowOf(expired).getNextStartedActivity();
        assertEquals(LicenseExpiredActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, regions(expired).getChildCount());
        LicenseExpiredActivity screen = Robolectric.buildActivity(LicenseExpiredActivity.class, next).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertNotNull(DataBindingUtil.getBinding(content.getChildAt(0)));
        close();

        Prefs.putString("device_expire_on", "2999-01-31");
        ScreenActivity playing = start();
        assertNull(shadowOf(playing).getNextStartedActivity());
        assertEquals(1, regions(playing).getChildCount());
    }
}
