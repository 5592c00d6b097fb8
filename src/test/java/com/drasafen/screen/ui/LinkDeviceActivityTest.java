package com.drasafen.screen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drasafen.screen.R;
import com.drasafen.screen.model.LinkDeviceResponse;
import com.drasafen.screen.ui.screens.ScreenActivity;
import com.google.gson.Gson;

import events.DeviceLinkedEvent;
import w4.SyncDeviceEvent;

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

    private LinkDeviceActivity start() {
        return start("Open the console and enter AB12");
    }

    /** The link screen as SplashActivity opens it; a null instruction leaves its key out. */
    private LinkDeviceActivity start(String instruction) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkDeviceActivity.class).putExtra("deviceLinkCode", "AB12");
        if (instruction != null) {
            intent.putExtra("deviceLinkInstruction", instruction);
        }
        controller = Robolectric.buildActivity(LinkDeviceActivity.class, intent).setup();
        shadowOf(controller.get()).getNextStartedActivityForResult(); // the overlay permission
        return controller.get();
    }

    /** Posts the event as SocketService does, from the socket's thread. */
    private static void postFromSocket(Object event) throws InterruptedException {
        Thread socket = new Thread(() -> EventBus.getDefault().post(event));
        socket.start();
        socket.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LinkDeviceResponse linked() {
        return new Gson().fromJson(SplashActivityTest.LINKED.replace('\'', '"'), LinkDeviceResponse.class);
    }

    private static void assertScreenOpened(LinkDeviceActivity activity) {
        assertEquals(ScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SplashActivityTest.assertStoredAsLinked();
    }

    @Test
    public void aLinkTheSocketConfirmsIsStoredAndOpensTheScreen() throws Exception {
        LinkDeviceActivity activity = start();

        postFromSocket(new DeviceLinkedEvent(linked())); // ADMIN_CONFIRM_TO_DEVICE_LINKED

        assertScreenOpened(activity);
    }

    @Test
    public void aSyncAnswerThatSaysLinkedOpensTheScreen() throws Exception {
        LinkDeviceActivity activity = start();

        postFromSocket(new SyncDeviceEvent(linked())); // a link made before the socket connected

        assertScreenOpened(activity);
    }

    @Test
    public void aShortOrMissingInstructionIsShownAsItIs() {
        TextView instruction = start("Enter AB12").findViewById(R.id.tv_instruction_message);
        assertEquals("Enter AB12", instruction.getText().toString());
        close();

        instruction = start(null).findViewById(R.id.tv_instruction_message);
        assertEquals("", instruction.getText().toString());
    }
}
