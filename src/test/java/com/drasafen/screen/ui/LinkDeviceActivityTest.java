package com.drasafen.screen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drasafen.screen.model.LinkDeviceResponse;
import com.drasafen.screen.ui.screens.ScreenActivity;
import com.google.gson.Gson;

import events.DeviceLinkedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LinkDeviceActivityTest {
    private ActivityController<LinkDeviceActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aLinkTheSocketConfirmsIsStoredAndOpensTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkDeviceActivity.class)
                .putExtra("deviceLinkCode", "AB12").putExtra("deviceLinkInstruction", "Open the console and enter AB12");
        controller = Robolectric.buildActivity(LinkDeviceActivity.class, intent).setup();
        shadowOf(controller.get()).getNextStartedActivityForResult(); // the overlay permission

        // as SocketService posts ADMIN_CONFIRM_TO_DEVICE_LINKED, from the socket's thread
        LinkDeviceResponse confirmed = new Gson().fromJson(SplashActivityTest.LINKED.replace('\'', '"'), LinkDeviceResponse.class);
        Thread socket = new Thread(() -> EventBus.getDefault().post(new DeviceLinkedEvent(confirmed)));
        socket.start();
        socket.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ScreenActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        SplashActivityTest.assertStoredAsLinked();
    }
}
