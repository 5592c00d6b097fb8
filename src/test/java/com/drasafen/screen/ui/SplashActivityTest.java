package com.drasafen.screen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.drasafen.screen.R;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.ui.screens.ScreenActivity;

import app.download.job.DownloadJob;

import events.SessionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.Prefs;

/**
 * Registering and linking a device: SplashActivity's start paths and LinkDeviceActivity, with a
 * test server answering the REST calls.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String NOT_LINKED = "{'STATUS':200,'MESSAGE':'ok','RESULT':{'is_device_linked':'0','device_unique_id':'u-1',"
            + "'device_link_code':'AB12','device_link_instruction':'Open the console and enter AB12','device_link_instruction_upside':'Link code'}}";
    static final String LINKED = "{'STATUS':200,'MESSAGE':'ok','RESULT':{'is_device_linked':'1','is_media_reporting_enable':'1','master_zip':'m.zip',"
            + "'device_detail':{'account_devices_id':'11','device_name':'Lobby','organization_id':'5','account_id':'7',"
            + "'master_callback_event_id':'3','device_orientation':2,'device_expire_on':'2030-01-01'}}}";

    @Rule
    public MockWebServer server = new MockWebServer();

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final List<Intent> startedActivities = new ArrayList<>();
    private SessionEvent sessionEvent;
    /** The build's setting (pom: a loopback address), which the other tests' sockets must keep. */
    private final String setting = System.getProperty("screen.server");

    @After
    public void tearDown() {
        System.setProperty("screen.server", setting);
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the splash with the server answering the given bodies in turn. */
    private SplashActivity startSplash(String... answers) {
        System.setProperty("screen.server", server.url("/").toString());
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer.replace('\'', '"')));
        }
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for the app to start the named activity; earlier started ones are kept. */
    private Intent awaitStarted(Class<?> type) throws InterruptedException {
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                startedActivities.add(next);
            }
            return startedActivities.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
        });
        return startedActivities.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())).findFirst().get();
    }

    static void assertStoredAsLinked() {
        assertTrue(Prefs.getBoolean("is_user_logged_in", false));
        assertEquals("11", Prefs.getString("device_account_id", ""));
        assertEquals("Lobby", Prefs.getString("device_name", ""));
        assertEquals("5", Prefs.getString("device_organization_id", ""));
        assertEquals("7", Prefs.getString("account_id", ""));
        assertEquals("3", Prefs.getString("master_call_back_event_id", ""));
        assertEquals(2, Prefs.getInt("device_orientation", 0));
        assertEquals("2030-01-01", Prefs.getString("device_expire_on", ""));
        assertEquals("1", Prefs.getString("is_media_reporting_enable", ""));
        assertEquals("m.zip", Prefs.getString("link_master_zip", ""));
    }

    @Test
    public void aNewDeviceRegistersAndShowsItsLinkCode() throws Exception {
        startSplash(NOT_LINKED);

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/register_device", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("device_model=") && form.contains("mac_address=") && form.contains("app_version="));
        Intent linkScreen = awaitStarted(LinkDeviceActivity.class);
        await(() -> Prefs.getString("app_version", "").equals("DIGITAL_SCREEN"));
        assertEquals("u-1", Prefs.getString("device_unique_id", ""));
        assertEquals("AB12", Prefs.getString("device_link_code", ""));
        // the overlay permission is asked for while it isn't granted
        assertTrue(startedActivities.stream().anyMatch(i -> Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction())));

        LinkDeviceActivity activity = start(LinkDeviceActivity.class, linkScreen);
        assertEquals("AB12", ((TextView) activity.findViewById(R.id.tvLinkCode)).getText().toString());
        assertEquals("Open the console and enter AB12", ((TextView) activity.findViewById(R.id.tv_instruction_message)).getText().toString());
        assertEquals("Link code", ((TextView) activity.findViewById(R.id.tv_instruction_message_upside)).getText().toString());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void withoutANetworkANewDeviceOnlyToasts() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        startSplash();

        assertEquals("Check Internet Connectivity", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLinkedDeviceStoresItsDetailsAndOpensTheScreen() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);
        Prefs.putString("app_version", "DIGITAL_SCREEN");

        startSplash(LINKED);

        assertEquals("/api/link_device", server.takeRequest().getPath());
        awaitStarted(ScreenActivity.class);
        assertStoredAsLinked();
    }

    @Test
    public void aLinkedDeviceWithoutANetworkOpensTheScreenAnyway() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);
        Prefs.putString("app_version", "DIGITAL_SCREEN");
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        startSplash();

        awaitStarted(ScreenActivity.class);
        assertEquals("Check Internet Connectivity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFetchedLinkCodeOfALinkedDeviceOpensTheScreen() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);

        startSplash(LINKED);

        assertEquals("/api/fetch_link_code", server.takeRequest().getPath());
        awaitStarted(ScreenActivity.class);
        assertStoredAsLinked();
    }

    @Test
    public void aRegisteredDeviceTheServerKnowsAsLinkedOpensTheScreenLoggedIn() throws Exception {
        startSplash(LINKED);

        assertEquals("/api/register_device", server.takeRequest().getPath());
        awaitStarted(ScreenActivity.class);
        assertStoredAsLinked();
    }

    @Subscribe
    public void onSession(SessionEvent event) {
        sessionEvent = event;
    }

    @Test
    public void status501PostsASessionEventAndEmptiesThePendingQueue() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);
        Prefs.putString("app_version", "DIGITAL_SCREEN");
        DownloadJob.downloadUrls.add(new DownloadURL());
        EventBus.getDefault().register(this);

        try {
            startSplash("{'STATUS':501,'MESSAGE':'Session out'}");
            await(() -> sessionEvent != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(sessionEvent.sessionOut);
        assertTrue(DownloadJob.downloadUrls.isEmpty());
    }

    @Test
    public void anotherFailureShowsTheServersMessage() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);

        startSplash("{'STATUS':0,'MESSAGE':'Unknown device: register it first'}");

        await(() -> "Unknown device: register it first".equals(ShadowToast.getTextOfLatestToast()));
    }
}
