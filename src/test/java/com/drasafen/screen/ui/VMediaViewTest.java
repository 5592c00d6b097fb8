package com.drasafen.screen.ui;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.data.db.AppDatabase;
import com.drasafen.screen.model.DefaultSlideshowList;
import com.drasafen.screen.model.db.DefaultDesignList;
import com.drasafen.screen.model.db.DefaultPlaylist;
import com.drasafen.screen.model.db.DesignList;
import com.drasafen.screen.model.db.Playlist;
import com.drasafen.screen.model.db.ReportingLog;
import com.drasafen.screen.model.db.ScheduleDetail;
import com.drasafen.screen.model.db.ScheduleTime;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.model.db.SlideshowList;
import com.drasafen.screen.model.db.SubScheduleModel;
import com.drasafen.screen.ui.screens.ScreenActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import event.MinuteTickEvent;
import org.greenrobot.eventbus.EventBus;
import prefs.Prefs;
import w4.DeleteScreenEvent;
import w4.UpdateScreenScheduleEvent;
import support.AppUtils;

/**
 * One screen region (screen 7, schedule 5) of ScreenActivity, playing what is stored as
 * SocketService stores it; a slide shows its name as its text and as its media file's name.
 */
@RunWith(RobolectricTestRunner.class)
public class VMediaViewTest {
    private static final String OVERLAY = ",'is_background_color_applicable':'0','alignment':'1','display_position':'1'";
    private final AppDatabase db = AppController.peekInstance().getDatabase();
    private final File media = AppUtils.getAppDir(RuntimeEnvironment.getApplication());
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    private ActivityController<ScreenActivity> controller;
    private VMediaView region;
    private int schedule = 5;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        media.mkdirs();
        db.screenDao().insertAll(singletonList(json("{'account_device_screens_id':7,'schedule_id':5,'screen_width':400,'screen_height':300}", ScreenModel.class)));
        db.scheduleDetailDao().insertAll(singletonList(json("{'schedule_id':5,'schedule_name':'S'}", ScheduleDetail.class)));
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * A sub-schedule of the schedule (type 1 regular, 2 event) in force all of today, playing one
     * playlist whose designs each show the given comma-separated slides, 5 s each.
     */
    private void subSchedule(int id, int type, String... designs) {
        db.subScheduleDao().insertAll(singletonList(json("{'sub_schedule_id':" + id + ",'schedule_id':" + schedule + ",'master_schedule_type_id':" + type
                + ",'effective_from':'2000-01-01 00:00:00','effective_till':'2999-12-31 23:59:59'}", SubScheduleModel.class)));
        db.subScheduleRegularDao().insertAll(db.subScheduleDao().getRegularByType(1));
        db.subScheduleEventsDao().insertAll(db.subScheduleDao().getEventsByType(2));
        db.scheduleTimeDao().insertAll(singletonList(json("{'schedule_id':'" + schedule + "','sub_schedule_id':'" + id + "','schedule_play_time_id':" + id
                + ",'days':'" + today + "','from_time':'00:00:00','to_time':'23:59:59'}", ScheduleTime.class)));
        String keys = "'schedule_id':'" + schedule + "','sub_schedule_id':" + id + ",'schedule_play_time_id':" + id + ",'sequence':1,'playlist_id':" + id + ",'playlist_name':'P" + id + "'";
        db.playlistDao().insertAll(singletonList(json("{" + keys + "}", Playlist.class)));
        for (int d = 0; d < designs.length; d++) {
            String[] slides = designs[d].split(",");
            String design = keys + ",'design_id':" + (id * 10 + d) + ",'design_type':0";
            db.designListDao().insertAll(singletonList(json("{" + design + ",'is_background_media':'0','interval_time':'" + 5 * slides.length + "'}", DesignList.class)));
            for (int s = 0; s < slides.length; s++) {
                db.slideshowDao().insertAll(singletonList(json("{" + design + ",'design_slideshow_media_id':" + (id * 100 + d * 10 + s) + ",'days':" + today
                        + ",'position':" + d + ",'media_type':'0','media_name':'http://h/" + slides[s] + ".png','text_on_media':'" + slides[s]
                        + "','slideshow_interval_time':5" + OVERLAY + "}", SlideshowList.class)));
            }
        }
    }

    /** A default playlist of one 5 s design with one slide. */
    private void defaultPlaylist(int id, String slide) {
        db.defaultPlaylistDao().insertAll(singletonList(json("{'playlist_id':" + id + "}", DefaultPlaylist.class)));
        db.defaultDesignListDao().insertDefaults(singletonList(json("{'playlist_id':'" + id + "','design_id':" + id
                + ",'design_type':0,'is_background_media':'0','interval_time':'5'}", DefaultDesignList.class)));
        db.defaultSlideshowDao().insertDefaults(singletonList(json("{'playlist_id':'" + id + "','design_id':'" + id + "','position':0,'media_type':'0','media_name':'http://h/"
                + slide + ".png','text_on_media':'" + slide + "','slideshow_interval_time':5" + OVERLAY + "}", DefaultSlideshowList.class)));
    }

    /** Downloaded media files. */
    private void files(String... names) throws IOException {
        for (String name : names) {
            Files.write(new File(media, name + ".png").toPath(), new byte[] {1});
        }
    }

    private void play() {
        controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        region = (VMediaView) ((ViewGroup) controller.get().findViewById(R.id.screen_layout)).getChildAt(0);
        idle(0);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The region's text overlay, "" while hidden; the clock's own thread gets time to write it. */
    private String overlay() throws InterruptedException {
        Thread.sleep(100);
        idle(0);
        TextView text = region.findViewById(R.id.overlay_text);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private void recheck() {
        region.checkSchedule();
        idle(0);
    }

    @Test
    public void aRegionPlaysAnEventThenARegularScheduleThenTheDefaultPlaylistThenTheClock() throws InterruptedException {
        subSchedule(11, 1, "regular");
        subSchedule(12, 2, "event");
        defaultPlaylist(31, "default");
        play();
        assertEquals("event", overlay());

        db.subScheduleEventsDao().deleteAll();
        recheck();
        assertEquals("regular", overlay());

        db.subScheduleRegularDao().deleteAll();
        recheck();
        assertEquals("default", overlay());

        db.defaultPlaylistDao().deleteAll();
        recheck();
        assertTrue(overlay().startsWith("No design scheduled\n"));
    }

    @Test
    public void slidesAndDesignsAdvanceOnTheClockAndEachScheduledSlideIsReported() throws IOException {
        files("a", "b", "c");
        Prefs.putString("is_media_reporting_enable", "1");
        subSchedule(11, 1, "a,b", "c");
        play();
        idle(5);
        idle(5);
        idle(5);

        List<String> reported = new ArrayList<>();
        for (ReportingLog log : db.reportingLogDao().getAll()) {
            reported.add(log.getFileName());
        }
        assertEquals(Arrays.asList("a.png", "b.png", "c.png", "a.png"), reported);
        assertEquals("P11", db.whatsPlayingDao().getById(7).getPlaylistName());
    }

    @Test
    public void aMissingFileShowsTheLoadingScreenUntilItArrivesAndReportingOffWritesNothing() throws IOException {
        subSchedule(11, 1, "a");
        play();
        View loading = region.findViewById(R.id.loading_box);
        assertEquals(View.VISIBLE, loading.getVisibility());

        files("a");
        idle(1);

        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(db.reportingLogDao().getAll().isEmpty());
    }

    @Test
    public void anHtmlDesignShowsItsUnpackedIndex() throws IOException {
        File folder = new File(media, "menu");
        folder.mkdirs();
        Files.write(new File(folder, "index.html").toPath(), "<p>menu</p>".getBytes());
        subSchedule(11, 1);
        db.designListDao().insertAll(singletonList(json("{'schedule_id':'5','sub_schedule_id':11,'schedule_play_time_id':11,'sequence':1,'playlist_id':11,'design_id':41,"
                + "'design_type':1,'uploaded_html':'http://h/pkg/menu.zip','is_background_media':'0','interval_time':'30'}", DesignList.class)));
        play();

        WebView page = region.findViewById(R.id.webView);
        assertEquals("file:///" + new File(folder, "index.html"), shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void aScheduledPlaylistWithoutDesignsShowsTheClock() throws InterruptedException {
        subSchedule(11, 1);
        play();

        assertTrue(overlay().startsWith("No design scheduled\n"));
    }

    @Test
    public void aScheduledSlideThatFailsKeepsItsTimeThenTheNextDesignPlays() throws IOException, InterruptedException {
        File folder = new File(media, "menu");
        folder.mkdirs();
        Files.write(new File(folder, "index.html").toPath(), "<p>menu</p>".getBytes());
        files("a");
        subSchedule(11, 1, "a");
        // then an HTML design without is_background_media
        db.designListDao().insertAll(singletonList(json("{'schedule_id':'5','sub_schedule_id':11,'schedule_play_time_id':11,'sequence':1,'playlist_id':11,'design_id':41,"
                + "'design_type':1,'uploaded_html':'http://h/pkg/menu.zip','interval_time':'5'}", DesignList.class)));
        play();
        idle(5);
        assertEquals("", overlay());

        idle(5);
        assertEquals("a", overlay());
    }

    @Test
    public void aScheduleStartingAfterTheDefaultPlaylistPlays() throws InterruptedException {
        defaultPlaylist(31, "default");
        play();
        assertEquals("default", overlay());

        subSchedule(11, 1, "regular");
        recheck();

        assertEquals("regular", overlay());
    }

    @Test
    public void defaultPlaylistsPlayInTurnEachWithItsOwnSlides() throws Exception {
        defaultPlaylist(31, "first");
        defaultPlaylist(32, "second");
        files("first", "second");
        play();
        assertEquals("first", overlay());
        idle(5);
        assertEquals("second", overlay());
        idle(5);
        assertEquals("first", overlay());
    }

    @Test
    public void theClockStopsOnceAScheduleStarts() throws InterruptedException {
        play();
        assertTrue(overlay().startsWith("No design scheduled\n"));

        subSchedule(11, 1, "regular");
        recheck();
        Thread.sleep(1000);

        assertEquals("regular", overlay());
    }

    @Test
    public void aRemovedRegionsClockStops() throws InterruptedException {
        play();
        TextView text = region.findViewById(R.id.overlay_text);
        EventBus.getDefault().post(new DeleteScreenEvent(singletonList(json("{'account_device_screens_id':7}", ScreenModel.class))));
        text.setText("");
        Thread.sleep(1100);
        idle(0);

        assertEquals("", text.getText().toString());
    }

    @Test
    public void aRegionReplacedWhileItsSlidesLoadPlaysNoMore() throws IOException {
        files("a", "b");
        Prefs.putString("is_media_reporting_enable", "1");
        subSchedule(11, 1, "a,b");
        play();
        UpdateScreenScheduleEvent update = new UpdateScreenScheduleEvent(db.screenDao().getAll());
        EventBus.getDefault().post(update);
        EventBus.getDefault().post(update);
        idle(0);
        idle(5);

        List<String> reported = new ArrayList<>();
        for (ReportingLog log : db.reportingLogDao().getAll()) {
            reported.add(log.getFileName());
        }
        assertEquals(Arrays.asList("a.png", "a.png", "b.png"), reported);
    }

    @Test
    public void anEventWithoutAPlayTimeNowFallsBackToItsOwnScheduleOnly() throws InterruptedException {
        schedule = 6;
        subSchedule(13, 1, "other schedule");
        schedule = 5;
        subSchedule(12, 2, "event");
        db.scheduleTimeDao().deleteBySchedule(5);
        defaultPlaylist(31, "default");
        play();

        assertEquals("default", overlay());
    }

    @Test
    public void theMinuteTickLetsADesignPlayOnUntilAPlayTimeStarts() throws Exception {
        files("a", "b");
        subSchedule(11, 1, "a,b");
        play();
        idle(5);
        EventBus.getDefault().post(new MinuteTickEvent());
        assertEquals("b", overlay());

        subSchedule(12, 2, "event");
        String now = new SimpleDateFormat("HH:mm:00", Locale.ROOT).format(new Date());
        db.scheduleTimeDao().insertAll(singletonList(json("{'schedule_id':'5','sub_schedule_id':'12','schedule_play_time_id':12,'days':'" + today
                + "','from_time':'" + now + "','to_time':'23:59:59'}", ScheduleTime.class)));
        EventBus.getDefault().post(new MinuteTickEvent());
        assertEquals("event", overlay());
    }
}
