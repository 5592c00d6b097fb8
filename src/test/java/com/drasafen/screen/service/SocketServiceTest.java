package com.drasafen.screen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import app.download.job.DownloadJob;

import com.drasafen.screen.AppController;
import com.drasafen.screen.data.db.AppDatabase;
import com.drasafen.screen.model.db.AppLogList;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.receiver.ConnectivityReceiver;
import com.drasafen.screen.receiver.TimeChangeReceiver;
import com.drasafen.screen.ui.LicenseExpiredActivity;
import com.drasafen.screen.ui.SplashActivity;
import com.drasafen.screen.ui.screens.ScreenActivity;
import com.evernote.android.job.JobManager;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import events.SessionEvent;
import events.TimeChangedEvent;
import prefs.Prefs;
import support.AppUtils;
import w4.AddedScreenEvent;
import w4.DeleteScreenEvent;
import w4.DeviceDetailEvent;
import events.DeviceLinkedEvent;
import w4.NoScheduleScreenEvent;
import w4.ScreenshotEvent;
import w4.SyncDeviceEvent;
import w4.UpdateScreenScheduleEvent;

/**
 * The socket session through SocketService's own handlers: the listeners it registered on its
 * socket are called with the JSON the server sends. The socket is a test one, so the emits are
 * recorded and nothing dials out.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    private static final String[] SCHEDULE_TABLES = {"ScheduleDetail", "SubScheduleModel", "SubScheduleRegular",
            "SubScheduleEvents", "ScheduleTime", "Playlist", "DesignList", "SlideshowList"};

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppController.peekInstance().getDatabase();
    private final List<Object> posted = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> sent = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private String socketId = "sid-1";
    private boolean connected;
    private final Socket socket = new Socket(new Manager(), "/", null) {
        @Override
        public String id() {
            return socketId;
        }

        @Override
        public boolean connected() {
            return connected;
        }

        @Override
        public Socket open() {
            calls.add("connect");
            return this;
        }

        @Override
        public Socket close() {
            calls.add("disconnect");
            return this;
        }

        @Override
        public Emitter emit(String event, Object... args) {
            sent.add(new Object[]{event, args[0]});
            return this;
        }
    };
    private SocketService service;
    private ActivityController<ScreenActivity> screen;

    @Before
    public void setUp() {
        service = createService();
        calls.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EventBus.getDefault().register(this);
        DownloadJob.downloadUrls.clear();
        Prefs.putString("account_id", "7");
        Prefs.putString("device_account_id", "70");
        Prefs.putString("device_organization_id", "3");
        Prefs.putString("device_link_code", "ABC123");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Test
    public void connectSendsTheSocketIdJoinsTheAccountRoomAndSyncsTheDevice() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);

        receive("connect", null);

        assertEquals("[UPDATE_SOCKET_ID, CONNECT_TO_ROOM, SYNC_DEVICE_DETAILS]", sentEvents());
        assertEquals("ABC123", sent("UPDATE_SOCKET_ID").getString("device_link_code"));
        JSONObject room = sent("CONNECT_TO_ROOM");
        assertEquals("account_7", room.getString("room_name"));
        assertEquals("sid-1", room.getString("socket_id"));
        assertEquals("3", sent("SYNC_DEVICE_DETAILS").getString("organization_id"));
    }

    @Test
    public void connectOfALoggedOutDeviceSendsOnlyItsUniqueDetails() {
        receive("connect", null);

        assertEquals("[UPDATE_SOCKET_ID, SYNC_DEVICE_DETAILS]", sentEvents());
    }

    @Test
    public void aSocketConnectedBeforeTheServiceStartsIsHandledAsAConnect() {
        connected = true;

        createService();

        assertEquals("[UPDATE_SOCKET_ID, SYNC_DEVICE_DETAILS]", sentEvents());
    }

    @Test
    public void aConnectErrorIsLoggedWithoutThrowingSoTheSocketKeepsRetrying() {
        receive("connect_error", new io.socket.engineio.client.EngineIOException("websocket error"));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("EVENT_CONNECT_ERROR <= [io.socket.engineio.client.EngineIOException: websocket error]")));
    }

    @Test
    public void connectWithoutAnIdReconnects() {
        socketId = null;

        receive("connect", null);

        assertEquals("[disconnect, connect]", calls.toString());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void unlockReconnectsADroppedSocketAndTheTickAndNetworkReceiversAreRegistered() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[connect]", calls.toString());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).stream().anyMatch(r -> r instanceof TimeChangeReceiver));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)).stream().anyMatch(r -> r instanceof ConnectivityReceiver));
    }

    @Test
    public void addScreenStoresTheScreenAndItsScheduleChainThenStartsTheDownloads() throws Exception {
        addScreen();

        assertEquals(1, db.screenDao().getAll().size());
        assertEquals("ScheduleDetail=1 SubScheduleModel=2 SubScheduleRegular=1 SubScheduleEvents=1 ScheduleTime=1 Playlist=1 DesignList=1 SlideshowList=1", rows(1));
        assertEquals("[AddedScreenEvent, UpdateScreenEvent, UpdateScreenScheduleEvent]", postedEvents());
        assertEquals(1, db.downloadUrlDao().getPending().size());
        assertEquals("[CALL_BACK_EVENT]", sentEvents());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(JobManager.instance().getAllJobRequestsForTag("JOB_DOWNLOAD").isEmpty());
    }

    @Test
    public void updateScreenReplacesTheDefaultContentAndTheScreensOldSchedule() throws Exception {
        addScreen();
        File html = new File(AppUtils.getAppDir(app), "menu");
        assertTrue(html.mkdirs());

        receive("UPDATE_SCREEN", json("{'screens_list':[" + screen(2) + "],'schedule_detail':[" + schedule(2) + "],"
                + "'default_playlist':[" + defaultPlaylist(1) + "," + defaultPlaylist(2) + "]}"));

        assertEquals(2, db.screenDao().getScheduleId(5));
        assertEquals("ScheduleDetail=0 SubScheduleModel=0 SubScheduleRegular=0 SubScheduleEvents=0 ScheduleTime=0 Playlist=0 DesignList=0 SlideshowList=0", rows(1));
        assertEquals("ScheduleDetail=1 SubScheduleModel=2 SubScheduleRegular=1 SubScheduleEvents=1 ScheduleTime=1 Playlist=1 DesignList=1 SlideshowList=1", rows(2));
        assertFalse(html.exists());
        assertEquals("2 2 2", count("DefaultPlaylist") + " " + count("DefaultDesignList") + " " + count("DefaultSlideshowList"));
        assertTrue(posted.stream().anyMatch(e -> e instanceof UpdateScreenScheduleEvent));
    }

    @Test
    public void updateScreenWithoutScheduleCleansUpTheScreensSchedule() throws Exception {
        addScreen();

        receive("UPDATE_SCREEN", json("{'screens_list':[" + screen(0) + "]}"));

        assertEquals(0, db.screenDao().getScheduleId(5));
        assertEquals("ScheduleDetail=0 SubScheduleModel=0 SubScheduleRegular=0 SubScheduleEvents=0 ScheduleTime=0 Playlist=0 DesignList=0 SlideshowList=0", rows(1));
        assertEquals(0, db.downloadUrlDao().deleteBySchedule(5));
        assertTrue(posted.stream().anyMatch(e -> e instanceof NoScheduleScreenEvent));
    }

    @Test
    public void deleteScreenRemovesTheScreenItsScheduleAndItsHtmlFolder() throws Exception {
        addScreen();
        File html = new File(AppUtils.getAppDir(app), "menu");
        assertTrue(html.mkdirs());

        receive("DELETE_SCREEN", json("{'screens_list':[" + screen(1) + "]}"));

        assertTrue(db.screenDao().getAll().isEmpty());
        assertEquals("ScheduleDetail=0 SubScheduleModel=0 SubScheduleRegular=0 SubScheduleEvents=0 ScheduleTime=0 Playlist=0 DesignList=0 SlideshowList=0", rows(1));
        assertEquals(0, db.downloadUrlDao().deleteBySchedule(5));
        assertFalse(html.exists());
        assertTrue(posted.get(posted.size() - 1) instanceof DeleteScreenEvent);
    }

    @Test
    public void syncDeviceDetailsEndsTheSessionOnStatus0OrAnUnlinkedDevice() throws Exception {
        Prefs.putBoolean("is_user_logged_in", true);
        DownloadJob.downloadUrls.add(new DownloadURL());

        receive("SYNC_DEVICE_DETAILS", json("{'STATUS':500}"));
        receive("SYNC_DEVICE_DETAILS", json("{'STATUS':200,'RESULT':{'is_device_linked':'1'}}"));
        assertEquals("[SyncDeviceEvent]", postedEvents());

        receive("SYNC_DEVICE_DETAILS", json("{'STATUS':200,'RESULT':{'is_device_linked':'0'}}"));
        receive("SYNC_DEVICE_DETAILS", json("{'STATUS':0}"));

        assertEquals("[SessionEvent, SessionEvent, SyncDeviceEvent]", postedEvents());
        assertEquals("2", sent("CALL_BACK_EVENT").getString("master_callback_event_id"));
        assertTrue(DownloadJob.downloadUrls.isEmpty());
    }

    @Test
    public void sessionOutEndsTheSessionOnlyWhenTheServerSaysSo() throws Exception {
        DownloadJob.downloadUrls.add(new DownloadURL());

        receive("DEVICE_OR_ACCOUNT_SESSION_OUT", json("{'is_session_out':'0','master_callback_event_id':'9'}"));
        assertTrue(posted.isEmpty());

        receive("DEVICE_OR_ACCOUNT_SESSION_OUT", json("{'is_session_out':'1','master_callback_event_id':'9'}"));

        assertTrue(((SessionEvent) posted.get(0)).sessionOut);
        JSONObject callback = sent("CALL_BACK_EVENT");
        assertEquals("9", callback.getString("master_callback_event_id"));
        assertEquals("70", callback.getString("account_devices_id"));
        assertTrue(DownloadJob.downloadUrls.isEmpty());
    }

    @Test
    public void deviceDetailUpdatesStoreTheOrientationAndPostTheirEvents() {
        receive("UPDATE_DEVICE_DETAILS", json("{'RESULT':{'device_detail':{'device_orientation':'2'}}}"));
        receive("ADMIN_UPDATE_DEVICE_DETAIL", json("{'STATUS':200,'RESULT':{'is_device_linked':'1'}}"));

        assertEquals(2, Prefs.getInt("device_orientation", 0));
        assertTrue(posted.get(0) instanceof DeviceDetailEvent);
        assertTrue(posted.get(1) instanceof DeviceLinkedEvent);
    }

    @Test
    public void changedDetailsWhilePlayingAreStoredAndAPastExpiryOpensTheLicenceScreen() {
        screen = Robolectric.buildActivity(ScreenActivity.class).setup();

        receive("ADMIN_UPDATE_DEVICE_DETAIL", json("{'STATUS':200,'RESULT':{'is_device_linked':'1','is_media_reporting_enable':'1',"
                + "'device_detail':{'device_orientation':2,'device_expire_on':'2000-01-31'}}}"));

        assertEquals("1 2", Prefs.getString("is_media_reporting_enable", "") + " " + Prefs.getInt("device_orientation", 0));
        assertEquals(LicenseExpiredActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionOutWhilePlayingLogsOutSoAnUnlinkedSyncAnswerSendsNoSecondCallback() {
        Prefs.putBoolean("is_user_logged_in", true);
        screen = Robolectric.buildActivity(ScreenActivity.class).setup();

        receive("DEVICE_OR_ACCOUNT_SESSION_OUT", json("{'is_session_out':'1','master_callback_event_id':'9'}"));
        receive("SYNC_DEVICE_DETAILS", json("{'STATUS':200,'RESULT':{'is_device_linked':'0'}}"));

        assertFalse(Prefs.getBoolean("is_user_logged_in", true));
        assertEquals("[CALL_BACK_EVENT]", sentEvents());
    }

    @Test
    public void commandsAnswerLaunchCaptureAndLog() throws Exception {
        connected = true;

        receive("CHECK_DEVICE_INTERNET", json("{}"));
        receive("LAUNCH_APPLICATION", json("{}"));
        receive("CAPTURE_SCREEN", json("{}"));
        receive("CHECK_DEVICE_WHATS_PLAYING", json("{}"));
        receive("DEVICE_EXPIRY_UPDATE", json("{'device_expire_on':'2030-01-01'}"));

        assertEquals(1, sent("CALLBACK_DEVICE_INTERNET").getInt("internet_status"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[ScreenshotEvent, ScreenshotEvent]", postedEvents());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("DEVICE_EXPIRY_UPDATE <= {\"device_expire_on\"")));
    }

    @Test
    public void bootShutdownAndKillAreLoggedAndSentOnTheNextConnect() throws Exception {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        service.onTaskRemoved(new Intent());

        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        List<AppLogList> log = db.appLogDao().getByDeviceUniqueId("");
        assertEquals("[Device On, Device Off, Application Kill]", log.stream().map(AppLogList::getDeviceStatus).collect(Collectors.toList()).toString());
        assertTrue(posted.isEmpty());

        createService(); // the kill released the socket; the app starts its service again
        receive("connect", null);

        List<String> ids = new ArrayList<>();
        for (Object[] e : sent) {
            if (e[0].equals("CALL_BACK_EVENT")) {
                ids.add(((JSONObject) e[1]).getString("master_callback_event_id"));
            }
        }
        assertEquals("[3, 4, 8]", ids.toString());
        assertTrue(db.appLogDao().getByDeviceUniqueId("").isEmpty());
    }

    @Test
    public void aClockChangeOfALoggedInDevicePostsTimeChangedEvent() {
        Prefs.putBoolean("is_user_logged_in", true);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        assertTrue(posted.get(0) instanceof TimeChangedEvent);
    }

    @Test
    public void reportsCarryTheStoredIds() throws Exception {
        service.sessionManager.updateAppMode(false);
        service.sessionManager.sendDeviceScheduleStatus(3);
        DownloadURL url = new DownloadURL();
        url.setScheduleId("1");
        url.setAccountDeviceScreensId("5");
        url.setIsHtmlFile("1");
        url.setIsCompletedDownload("0");
        service.sessionManager.sendImageHtmlDownloadStatus("menu.zip", url, "50.0");

        JSONObject mode = sent("UPDATE_APP_MODE");
        assertEquals("ABC123 0 sid-1", mode.getString("device_link_code") + " " + mode.getInt("status") + " " + mode.getString("socket_id"));
        JSONObject status = sent("DEVICE_SCHEDULE_STATUS");
        assertEquals("3 7 70 3", status.getString("organization_id") + " " + status.getString("account_id") + " "
                + status.getString("account_devices_id") + " " + status.getInt("schedule_status"));
        JSONObject download = sent("CALL_BACK_EVENT_IMAGE_HTML_DOWNLOAD");
        assertEquals("1 0 5", download.getString("is_html_file") + " " + download.getString("is_completed_download") + " "
                + download.getString("account_device_screens_id"));
    }

    @Test
    public void aReportWithoutASocketIdReconnects() {
        socketId = null;

        service.sessionManager.updateAppMode(true);

        assertEquals("[disconnect, connect]", calls.toString());
        assertTrue(sent.isEmpty());
    }

    /** SocketService on the test's socket (the graph's would dial the server the code names). */
    private SocketService createService() {
        ServiceController<SocketService> controller = Robolectric.buildService(SocketService.class);
        SocketService created = controller.get();
        created.inject();
        created.socket = socket;
        created.sessionManager = new app.network.SocketEventSender(socket, db);
        controller.create();
        return created;
    }

    /** Calls the listeners the service registered for the event, as the socket does. */
    private void receive(String event, Object payload) {
        List<Emitter.Listener> listeners = socket.listeners(event);
        assertEquals(1, listeners.size());
        listeners.get(0).call(payload == null ? new Object[0] : new Object[]{payload});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ADD_SCREEN of screen 5 with schedule 1 and one download; returns once the screen is stored. */
    private void addScreen() throws Exception {
        receive("ADD_SCREEN", json("{'screens_list':[" + screen(1) + "],'schedule_detail':[" + schedule(1) + "],"
                + "'download_priority_list':[{'image_html_path':'http://127.0.0.1:9001/media/a.jpg','schedule_id':'1',"
                + "'account_device_screens_id':'5','priority':1,'is_completed_download':'0','is_html_file':'0'}]}"));
        await(() -> db.screenDao().getAll().size() == 1);
    }

    private static String screen(int scheduleId) {
        return "{'account_device_screens_id':5,'schedule_id':" + scheduleId + ",'screen_name':'Main','screen_left':0,"
                + "'screen_top':0,'screen_width':960,'screen_height':540}";
    }

    /** A schedule with a regular sub-schedule (time, playlist, HTML design, slide) and an event one. */
    private static String schedule(int id) {
        return "{'schedule_id':" + id + ",'schedule_name':'Week','sub_schedule_list':["
                + "{'sub_schedule_id':" + id + "1,'schedule_id':" + id + ",'master_schedule_type_id':1,"
                + "'effective_from':'2024-01-01 00:00:00','effective_till':'2030-01-01 00:00:00','schedule_time':["
                + "{'schedule_id':'" + id + "','sub_schedule_id':'" + id + "1','schedule_play_time_id':" + id + "2,'days':'1',"
                + "'from_time':'00:00:00','to_time':'23:59:59','playlist':[{'playlist_id':" + id + "3,'playlist_name':'P',"
                + "'schedule_id':'" + id + "','sub_schedule_id':" + id + "1,'schedule_play_time_id':" + id + "2,'sequence':1,"
                + "'design_list':[{'design_id':" + id + "4,'design_name':'D','design_type':2,"
                + "'uploaded_html':'http://127.0.0.1:9001/media/menu.zip','slideshow_list':[{'design_slideshow_media_id':"
                + id + "5,'media_name':'a.jpg','media_type':'image'}]}]}]}]},"
                + "{'sub_schedule_id':" + id + "6,'schedule_id':" + id + ",'master_schedule_type_id':2,"
                + "'effective_from':'2024-06-01 00:00:00','effective_till':'2024-06-02 00:00:00','schedule_time':[]}]}";
    }

    private static String defaultPlaylist(int id) {
        return "{'playlist_id':" + id + ",'playlist_name':'Default','sequence':" + id + ",'design_list':[{'design_id':"
                + id + ",'design_name':'D','design_type':1,'interval_time':'10','slideshow_list':[{'media_name':'d.jpg'}]}]}";
    }

    private static JSONObject json(String json) {
        try {
            return new JSONObject(json.replace('\'', '"'));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String rows(int scheduleId) {
        StringBuilder counts = new StringBuilder();
        for (String table : SCHEDULE_TABLES) {
            try (Cursor c = db.query("SELECT COUNT(*) FROM " + table + " WHERE schedule_id = ?", new Object[]{scheduleId})) {
                c.moveToFirst();
                counts.append(counts.length() == 0 ? "" : " ").append(table).append('=').append(c.getInt(0));
            }
        }
        return counts.toString();
    }

    private int count(String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private JSONObject sent(String event) {
        return sent.stream().filter(e -> e[0].equals(event)).map(e -> (JSONObject) e[1]).findFirst().orElse(null);
    }

    private String sentEvents() {
        return sent.stream().map(e -> (String) e[0]).collect(Collectors.toList()).toString();
    }

    private String postedEvents() {
        return posted.stream().map(e -> e.getClass().getSimpleName()).sorted().collect(Collectors.toList()).toString();
    }

    /** Runs the main thread's callbacks until done holds, for five seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
