package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drasafen.screen.data.db.AppDatabase;
import com.drasafen.screen.model.DefaultSlideshowList;
import com.drasafen.screen.model.WhatsPlaying;
import com.drasafen.screen.model.db.AppLogList;
import com.drasafen.screen.model.db.DefaultDesignList;
import com.drasafen.screen.model.db.DefaultPlaylist;
import com.drasafen.screen.model.db.DesignList;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.model.db.Playlist;
import com.drasafen.screen.model.db.ReportingLog;
import com.drasafen.screen.model.db.ScheduleDetail;
import com.drasafen.screen.model.db.ScheduleTime;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.model.db.SlideshowList;
import com.drasafen.screen.model.db.SubScheduleModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import r4.AppDatabaseFactory;
import r4.DatabaseModule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseDaoTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = AppDatabaseFactory.provideAppDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void screensAreStoredMovedAndRemoved() {
        ScreenModelDao screens = db.screenDao();
        screens.insertAll(Arrays.asList(json("{'account_device_screens_id':7,'schedule_id':3}", ScreenModel.class),
                json("{'account_device_screens_id':8,'schedule_id':4}", ScreenModel.class)));
        screens.updateScreen(7, 10, 20, 300, 400, 5);
        assertEquals(5, screens.getScheduleId(7));
        ScreenModel moved = screens.getAll().get(0);
        assertEquals(Arrays.asList(10, 20, 300, 400), Arrays.asList(moved.getScreen_left(), moved.getScreen_top(), moved.getScreen_width(), moved.getScreen_height()));
        screens.deleteByScreen(7);
        assertEquals(1, screens.getAll().size());
        assertEquals(0, screens.getScheduleId(7));
    }

    @Test
    public void theSyncedScheduleChainIsReadBackAndDeletedBySchedule() {
        // Written in the order of SocketService's schedule sync.
        db.scheduleDetailDao().insertAll(Collections.singletonList(json("{'schedule_id':5,'schedule_name':'Main'}", ScheduleDetail.class)));
        String window = "'effective_from':'2024-01-01 00:00:00','effective_till':'2099-12-31 23:59:59','schedule_id':5";
        db.subScheduleDao().insertAll(Arrays.asList(json("{'sub_schedule_id':11,'master_schedule_type_id':1," + window + "}", SubScheduleModel.class),
                json("{'sub_schedule_id':12,'master_schedule_type_id':2," + window + "}", SubScheduleModel.class)));
        db.scheduleTimeDao().insertAll(Collections.singletonList(json("{'schedule_id':'5','sub_schedule_id':'11','schedule_play_time_id':21,'days':'3','from_time':'08:00:00','to_time':'18:00:00'}", ScheduleTime.class)));
        String keys = "'schedule_id':'5','sub_schedule_id':11,'schedule_play_time_id':21,'sequence':1,'playlist_id':31";
        db.playlistDao().insertAll(Collections.singletonList(json("{" + keys + ",'playlist_name':'P'}", Playlist.class)));
        db.slideshowDao().insertAll(Collections.singletonList(json("{" + keys + ",'design_id':'41','design_slideshow_media_id':51,'days':3,'position':0}", SlideshowList.class)));
        db.designListDao().insertAll(Collections.singletonList(json("{" + keys + ",'design_id':41,'design_name':'D','uploaded_html':'a.html'}", DesignList.class)));
        db.subScheduleRegularDao().insertAll(db.subScheduleDao().getRegularByType(1));
        db.subScheduleEventsDao().insertAll(db.subScheduleDao().getEventsByType(2));

        // Read back as VMediaView and SocketService query them.
        String now = "2024-06-01 12:00:00";
        assertEquals("Main", db.scheduleDetailDao().getById(5).getScheduleName());
        assertEquals(2, db.subScheduleDao().getBySchedule(5).size());
        assertEquals(11, db.subScheduleRegularDao().getActiveForSchedule(5, now).get(0).getSubScheduleId());
        assertEquals(11, db.subScheduleRegularDao().getActiveAt(now).get(0).getSubScheduleId());
        assertEquals(12, db.subScheduleEventsDao().getEvents(5, now).get(0).getSubScheduleId());
        assertEquals(21, db.scheduleTimeDao().findForSchedule(5, 3, "12:00:00").getSchedulePlayTimeId());
        assertEquals(21, db.scheduleTimeDao().findForSubSchedule("12:00:00", "3", "11").getSchedulePlayTimeId());
        assertEquals("P", db.playlistDao().getByPlayTime(11, 21).get(0).getPlaylistName());
        assertEquals("D", db.designListDao().getByPlaylist(31, 5, 11, 21, 1).get(0).getDesignName());
        assertEquals("a.html", db.designListDao().getHtmlUrl(5));
        assertEquals(1, db.slideshowDao().getSlideshows(5, 11, 31, 41).size());
        assertEquals(1, db.slideshowDao().getScheduledSlideshows(5, 11, 31, 41, 3, 21, 0, 1).size());
        assertEquals(51, db.slideshowDao().getByMedia("5", 11, 21, 51).getDesignSlideshowMediaId());

        assertEquals(Arrays.asList(1, 2, 1, 1, 1, 1, 1), Arrays.asList(db.scheduleDetailDao().deleteBySchedule(5),
                db.subScheduleDao().deleteBySchedule(5), db.scheduleTimeDao().deleteBySchedule(5), db.playlistDao().deleteBySchedule(5),
                db.designListDao().deleteBySchedule(5), db.slideshowDao().deleteBySchedule(5), db.subScheduleRegularDao().deleteBySchedule(5)));
        assertNull(db.scheduleTimeDao().findForSchedule(5, 3, "12:00:00"));
    }

    @Test
    public void aSubScheduleIsInForceFromItsStartAndItsEdgesStayInItsSchedule() {
        String from = "2024-06-01 08:00:00", till = "2024-06-30 23:59:59";
        db.subScheduleDao().insertAll(Arrays.asList(json("{'sub_schedule_id':11,'master_schedule_type_id':1,'schedule_id':5,'effective_from':'" + from + "','effective_till':'" + till + "'}", SubScheduleModel.class),
                json("{'sub_schedule_id':12,'master_schedule_type_id':1,'schedule_id':6,'effective_from':'2024-05-01 00:00:00','effective_till':'" + till + "'}", SubScheduleModel.class)));
        db.subScheduleRegularDao().insertAll(db.subScheduleDao().getRegularByType(1));

        assertEquals(11, db.subScheduleRegularDao().getActiveForSchedule(5, from).get(0).getSubScheduleId());
        assertEquals(11, db.subScheduleRegularDao().getActiveAt(from).get(0).getSubScheduleId());
        // schedule 6's sub-schedule ends at the same time, in another schedule
        assertEquals(1, db.subScheduleDao().getByKeys(5, from, till).size());
    }

    @Test
    public void theDefaultPlaylistIsStoredAndReadForPlayback() {
        db.defaultPlaylistDao().insertAll(Collections.singletonList(json("{'playlist_id':31,'playlist_name':'P'}", DefaultPlaylist.class)));
        db.defaultDesignListDao().insertDefaults(Collections.singletonList(json("{'playlist_id':'31','design_id':41,'design_name':'D'}", DefaultDesignList.class)));
        db.defaultSlideshowDao().insertDefaults(Collections.singletonList(json("{'playlist_id':'31','design_id':'41','media_name':'m.png'}", DefaultSlideshowList.class)));
        assertEquals(31, db.defaultPlaylistDao().getAll().get(0).getPlaylistId());
        assertEquals("D", db.defaultDesignListDao().getAllByPlaylistId("31").get(0).getDesignName());
        assertEquals(41, db.defaultDesignListDao().getByPlaylistId("31").getDesignId());
        assertEquals("m.png", db.defaultSlideshowDao().getByDesign(31, 41).get(0).getMediaName());
    }

    @Test
    public void downloadUrlsAreCountedPerScreenAndMarkedDone() {
        DownloadUrlDao urls = db.downloadUrlDao();
        assertEquals(0, urls.countByKeys("5", "7", "media/a.mp4"));
        urls.insert(json("{'image_html_path':'media/a.mp4','schedule_id':'5','account_device_screens_id':'7'}", DownloadURL.class));
        urls.insert(json("{'image_html_path':'media/b.mp4','schedule_id':'5','account_device_screens_id':'7'}", DownloadURL.class));
        assertEquals(1, urls.countByKeys("5", "7", "media/a.mp4"));

        urls.updateStatus("media/a.mp4", 2, "1");
        urls.updateDownloadId("media/a.mp4", 99);
        assertEquals(1, urls.getCompletedCount("7"));
        assertEquals(2, urls.getCount("7"));
        assertEquals(1, urls.getPending().size());
        DownloadURL done = urls.getByPath("media/a.mp4").get(0);
        assertEquals(Arrays.asList("1", 99L), Arrays.asList(done.getIsCompletedDownload(), done.getDownloadID()));
        assertEquals(2, urls.deleteByScreen(7));
    }

    @Test
    public void pendingDeviceLogEntriesAreReadAndDeleted() {
        AppLogDao log = db.appLogDao();
        log.insert(json("{'device_status':'Device On','device_passcode':'3','device_unique_id':''}", AppLogList.class));
        log.insert(json("{'device_status':'other','device_unique_id':'u-1'}", AppLogList.class));
        AppLogList pending = log.getByDeviceUniqueId("").get(0);
        assertEquals("Device On", pending.getDeviceStatus());
        log.deleteById(pending.getPkId());
        assertTrue(log.getByDeviceUniqueId("").isEmpty());
    }

    @Test
    public void whatsPlayingIsInsertedFirstThenUpdated() {
        WhatsPlayingDao playing = db.whatsPlayingDao();
        playing.insert(new WhatsPlaying(7, "", "D1", "P1", "S1"));
        WhatsPlaying row = playing.getById(7);
        assertEquals("D1", row.getDesignName());
        row.setDesignName("D2");
        playing.update(row);
        assertEquals("D2", playing.getById(7).getDesignName());
        assertEquals(1, playing.getAll().size());
    }

    @Test
    public void reportingLogsAreStoredOneByOneAndAsAList() {
        ReportingLogDao reports = db.reportingLogDao();
        reports.insert(json("{'design_name':'D1'}", ReportingLog.class));
        reports.insertAll(Arrays.asList(json("{'design_name':'D2'}", ReportingLog.class), json("{'design_name':'D3'}", ReportingLog.class)));
        assertEquals(3, reports.getAll().size());
    }

    @Test
    public void aNewLinkEmptiesEveryTable() {
        db.appLogDao().insert(json("{'device_unique_id':''}", AppLogList.class));
        db.whatsPlayingDao().insert(new WhatsPlaying(7, "", "D", "P", "S"));
        db.clearAllTables();
        assertTrue(db.appLogDao().getByDeviceUniqueId("").isEmpty());
        assertTrue(db.whatsPlayingDao().getAll().isEmpty());
    }
}
