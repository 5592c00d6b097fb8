/*
 * Implements the app's Room database: it declares sixteen SQLite tables, checks that an existing
 * file matches them, and hands out one DAO object per table family. Each DAO getter builds its
 * implementation once, passing this database in, and caches it in a volatile field under
 * double-checked locking. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * SQLite helper factory, so table creation, destructive rebuilds, open-time setup and schema
 * validation all run through that delegate's callbacks. clearAllTables, the invalidation tracker
 * and the type-converter map each list the same sixteen table or DAO names, so adding a table
 * means editing every one of those lists.
 */
package com.drasafen.screen.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AppLogDao;
import app.db.dao.AppLogListDaoImpl;
import app.db.dao.DefaultDesignListDaoImpl;
import app.db.dao.DefaultPlaylistDao;
import app.db.dao.DefaultPlaylistDaoImpl;
import app.db.dao.DefaultSlideshowListDaoImpl;
import app.db.dao.DesignDao;
import app.db.dao.DesignListDao;
import app.db.dao.DesignListDaoImpl;
import app.db.dao.DownloadUrlDao;
import app.db.dao.DownloadUrlDaoImpl;
import app.db.dao.PlaylistDao;
import app.db.dao.PlaylistDaoImpl;
import app.db.dao.ReportingLogDao;
import app.db.dao.ReportingLogDaoImpl;
import app.db.dao.ScheduleDetailDao;
import app.db.dao.ScheduleDetailDaoImpl;
import app.db.dao.ScheduleTimeDao;
import app.db.dao.ScheduleTimeDaoImpl;
import app.db.dao.ScreenDaoImpl;
import app.db.dao.ScreenModelDao;
import app.db.dao.SlideshowDao;
import app.db.dao.SlideshowListDao;
import app.db.dao.SlideshowListDaoImpl;
import app.db.dao.SubScheduleDaoImpl;
import app.db.dao.SubScheduleEventsDao;
import app.db.dao.SubScheduleEventsDaoImpl;
import app.db.dao.SubScheduleModelDao;
import app.db.dao.SubScheduleRegularDao;
import app.db.dao.SubScheduleRegularDaoImpl;
import app.db.dao.WhatsPlayingDao;
import app.db.dao.WhatsPlayingDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of AppDatabase that holds sixteen lazily built DAO instances. Field names do not
 * follow the getter that fills them. For example, the field playlistDao holds the AppLogDao, while
 * the method playlistDao() returns the field screenModelDao. Match fields by their declared type
 * and by the getter body, not by the field name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for the DesignListDao that defaultDesignListDao() returns. It stays null until that
  // getter's first call, and volatile makes a fully built instance visible to other threads once
  // it is assigned.
  private volatile DesignListDao subScheduleRegularDao;

  // Cache for the SlideshowListDao that defaultSlideshowDao() builds as a
  // DefaultSlideshowListDaoImpl. It is null until the first call and never reset afterwards.
  private volatile SlideshowListDao scheduleDetailDao;

  // Cache for the ScreenModelDao that screenDao() builds as a ScreenDaoImpl. Despite its name, no
  // sub-schedule DAO is stored here.
  private volatile ScreenModelDao subScheduleDao;

  // Cache for the DownloadUrlDao that downloadUrlDao() builds. The getter with the same name as
  // this field is subScheduleDao(), which reads a different field.
  private volatile DownloadUrlDao subScheduleModelDao;

  // Cache for the WhatsPlayingDao that whatsPlayingDao() builds. subScheduleEventsDao() reads
  // defaultDesignListDao, not this field.
  private volatile WhatsPlayingDao subScheduleEventsDao;

  // Cache for the ReportingLogDao that reportingLogDao() builds as a ReportingLogDaoImpl.
  private volatile ReportingLogDao scheduleTimeDao;

  // Cache for the AppLogDao that appLogDao() builds as an AppLogListDaoImpl. The method
  // playlistDao() does not touch this field.
  private volatile AppLogDao playlistDao;

  // Cache for the ScheduleDetailDao that scheduleDetailDao() builds. designListDao() returns the
  // field downloadUrlDao instead.
  private volatile ScheduleDetailDao designListDao;

  // Cache for the SubScheduleModelDao that subScheduleDao() builds as a SubScheduleDaoImpl.
  private volatile SubScheduleModelDao slideshowListDao;

  // Cache for the SubScheduleRegularDao that subScheduleRegularDao() builds. It is filled on the
  // first call only.
  private volatile SubScheduleRegularDao defaultPlaylistDao;

  // Cache for the SubScheduleEventsDao that subScheduleEventsDao() builds. It is not related to
  // DefaultDesignListDaoImpl, which lives in subScheduleRegularDao.
  private volatile SubScheduleEventsDao defaultDesignListDao;

  // Cache for the ScheduleTimeDao that scheduleTimeDao() builds as a ScheduleTimeDaoImpl.
  private volatile ScheduleTimeDao defaultSlideshowListDao;

  // Cache for the PlaylistDao that playlistDao() builds as a PlaylistDaoImpl.
  private volatile PlaylistDao screenModelDao;

  // Cache for the DesignDao that designListDao() builds as a DesignListDaoImpl.
  private volatile DesignDao downloadUrlDao;

  // Cache for the SlideshowDao that slideshowDao() builds as a SlideshowListDaoImpl.
  private volatile SlideshowDao appLogListDao;

  // Cache for the DefaultPlaylistDao that defaultPlaylistDao() builds as a DefaultPlaylistDaoImpl.
  private volatile DefaultPlaylistDao reportingLogDao;

  // Returns the AppLogDao, building an AppLogListDaoImpl on the first call and storing it in the
  // field playlistDao. Every other DAO getter below repeats this same pattern with its own field
  // and implementation class.
  @Override
  public AppLogDao appLogDao() {
    // Fast path without locking. Because the field is volatile, a non-null read here always sees a
    // fully constructed DAO, so repeated calls cost only one field read.
    if (playlistDao != null) {
      return playlistDao;
    } else {
      // The lock is the database object itself, and all sixteen getters share it. Two threads
      // building different DAOs at the same moment therefore wait for each other briefly, but only
      // during first creation.
      synchronized(this) {
        // The field is checked again under the lock because another thread may have assigned it
        // between the unlocked check and entering the block. Without this second check, two
        // instances could be built and callers could hold different DAO objects.
        if(playlistDao == null) {
          playlistDao = new AppLogListDaoImpl(this);
        }
        // Returns the field instead of a local, so a thread that lost the race still returns the
        // single instance stored by the winner.
        return playlistDao;
      }
    }
  }

  // Returns the DesignListDao, built once as a DefaultDesignListDaoImpl and kept in
  // subScheduleRegularDao. It uses the same double-checked locking as appLogDao.
  @Override
  public DesignListDao defaultDesignListDao() {
    if (subScheduleRegularDao != null) {
      return subScheduleRegularDao;
    } else {
      synchronized(this) {
        if(subScheduleRegularDao == null) {
          // The DAO receives this database so that its queries run on this instance's open helper
          // and transactions.
          subScheduleRegularDao = new DefaultDesignListDaoImpl(this);
        }
        return subScheduleRegularDao;
      }
    }
  }

  // Returns the DefaultPlaylistDao, built once as a DefaultPlaylistDaoImpl and held in the field
  // reportingLogDao. It uses the same double-checked locking as appLogDao.
  @Override
  public DefaultPlaylistDao defaultPlaylistDao() {
    if (reportingLogDao != null) {
      return reportingLogDao;
    } else {
      synchronized(this) {
        if(reportingLogDao == null) {
          reportingLogDao = new DefaultPlaylistDaoImpl(this);
        }
        return reportingLogDao;
      }
    }
  }

  // Returns the SlideshowListDao, built once as a DefaultSlideshowListDaoImpl and kept in the
  // field scheduleDetailDao. The method name says "Slideshow" but the type returned is
  // SlideshowListDao.
  @Override
  public SlideshowListDao defaultSlideshowDao() {
    if (scheduleDetailDao != null) {
      return scheduleDetailDao;
    } else {
      synchronized(this) {
        if(scheduleDetailDao == null) {
          scheduleDetailDao = new DefaultSlideshowListDaoImpl(this);
        }
        return scheduleDetailDao;
      }
    }
  }

  // Returns the DesignDao, built once as a DesignListDaoImpl and cached in the field
  // downloadUrlDao. The DesignListDao interface is served by defaultDesignListDao, not by this
  // method.
  @Override
  public DesignDao designListDao() {
    if (downloadUrlDao != null) {
      return downloadUrlDao;
    } else {
      synchronized(this) {
        if(downloadUrlDao == null) {
          downloadUrlDao = new DesignListDaoImpl(this);
        }
        return downloadUrlDao;
      }
    }
  }

  // Returns the DownloadUrlDao, built once as a DownloadUrlDaoImpl and kept in the field
  // subScheduleModelDao.
  @Override
  public DownloadUrlDao downloadUrlDao() {
    if (subScheduleModelDao != null) {
      return subScheduleModelDao;
    } else {
      synchronized(this) {
        if(subScheduleModelDao == null) {
          subScheduleModelDao = new DownloadUrlDaoImpl(this);
        }
        return subScheduleModelDao;
      }
    }
  }

  // Returns the PlaylistDao, built once as a PlaylistDaoImpl and held in the field screenModelDao.
  @Override
  public PlaylistDao playlistDao() {
    if (screenModelDao != null) {
      return screenModelDao;
    } else {
      synchronized(this) {
        if(screenModelDao == null) {
          screenModelDao = new PlaylistDaoImpl(this);
        }
        return screenModelDao;
      }
    }
  }

  // Returns the ReportingLogDao, built once as a ReportingLogDaoImpl and cached in the field
  // scheduleTimeDao.
  @Override
  public ReportingLogDao reportingLogDao() {
    if (scheduleTimeDao != null) {
      return scheduleTimeDao;
    } else {
      synchronized(this) {
        if(scheduleTimeDao == null) {
          scheduleTimeDao = new ReportingLogDaoImpl(this);
        }
        return scheduleTimeDao;
      }
    }
  }

  // Returns the ScheduleDetailDao, built once as a ScheduleDetailDaoImpl and stored in the field
  // designListDao.
  @Override
  public ScheduleDetailDao scheduleDetailDao() {
    if (designListDao != null) {
      return designListDao;
    } else {
      synchronized(this) {
        if(designListDao == null) {
          designListDao = new ScheduleDetailDaoImpl(this);
        }
        return designListDao;
      }
    }
  }

  // Returns the ScheduleTimeDao, built once as a ScheduleTimeDaoImpl and stored in the field
  // defaultSlideshowListDao.
  @Override
  public ScheduleTimeDao scheduleTimeDao() {
    if (defaultSlideshowListDao != null) {
      return defaultSlideshowListDao;
    } else {
      synchronized(this) {
        if(defaultSlideshowListDao == null) {
          defaultSlideshowListDao = new ScheduleTimeDaoImpl(this);
        }
        return defaultSlideshowListDao;
      }
    }
  }

  // Returns the ScreenModelDao, built once as a ScreenDaoImpl and cached in the field
  // subScheduleDao.
  @Override
  public ScreenModelDao screenDao() {
    if (subScheduleDao != null) {
      return subScheduleDao;
    } else {
      synchronized(this) {
        if(subScheduleDao == null) {
          subScheduleDao = new ScreenDaoImpl(this);
        }
        return subScheduleDao;
      }
    }
  }

  // Returns the SlideshowDao, built once as a SlideshowListDaoImpl and held in the field
  // appLogListDao. The similarly named SlideshowListDao interface comes from defaultSlideshowDao.
  @Override
  public SlideshowDao slideshowDao() {
    if (appLogListDao != null) {
      return appLogListDao;
    } else {
      synchronized(this) {
        if(appLogListDao == null) {
          appLogListDao = new SlideshowListDaoImpl(this);
        }
        return appLogListDao;
      }
    }
  }

  // Returns the SubScheduleModelDao, built once as a SubScheduleDaoImpl and held in the field
  // slideshowListDao.
  @Override
  public SubScheduleModelDao subScheduleDao() {
    if (slideshowListDao != null) {
      return slideshowListDao;
    } else {
      synchronized(this) {
        if(slideshowListDao == null) {
          slideshowListDao = new SubScheduleDaoImpl(this);
        }
        return slideshowListDao;
      }
    }
  }

  // Returns the SubScheduleEventsDao, built once as a SubScheduleEventsDaoImpl and cached in the
  // field defaultDesignListDao.
  @Override
  public SubScheduleEventsDao subScheduleEventsDao() {
    if (defaultDesignListDao != null) {
      return defaultDesignListDao;
    } else {
      synchronized(this) {
        if(defaultDesignListDao == null) {
          defaultDesignListDao = new SubScheduleEventsDaoImpl(this);
        }
        return defaultDesignListDao;
      }
    }
  }

  // Returns the SubScheduleRegularDao, built once as a SubScheduleRegularDaoImpl and stored in the
  // field defaultPlaylistDao.
  @Override
  public SubScheduleRegularDao subScheduleRegularDao() {
    if (defaultPlaylistDao != null) {
      return defaultPlaylistDao;
    } else {
      synchronized(this) {
        if(defaultPlaylistDao == null) {
          defaultPlaylistDao = new SubScheduleRegularDaoImpl(this);
        }
        return defaultPlaylistDao;
      }
    }
  }

  // Returns the WhatsPlayingDao, built once as a WhatsPlayingDaoImpl and stored in the field
  // subScheduleEventsDao.
  @Override
  public WhatsPlayingDao whatsPlayingDao() {
    if (subScheduleEventsDao != null) {
      return subScheduleEventsDao;
    } else {
      synchronized(this) {
        if(subScheduleEventsDao == null) {
          subScheduleEventsDao = new WhatsPlayingDaoImpl(this);
        }
        return subScheduleEventsDao;
      }
    }
  }

  // Builds the tracker that Room uses to tell observers which tables changed after a write. Only
  // tables named in its list are watched, so a table added to createAllTables but not to this list
  // would never notify observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because none of the tables is an FTS table with a separate
    // content table. Capacity 0 only sizes the map and does not limit it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view has to be mapped to the tables it reads from.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all sixteen tables by their exact SQL names, such as "DownloadURL" with its upper-case
    // URL. These names must match the CREATE TABLE statements character for character, because the
    // tracker keys its triggers on them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScheduleDetail","SubScheduleRegular","SubScheduleModel","SubScheduleEvents","ScheduleTime","Playlist","DesignList","SlideshowList","DefaultPlaylist","DefaultDesignList","DefaultSlideshowList","ScreenModel","DownloadURL","AppLogList","ReportingLog","WhatsPlaying");
  }

  // Empties every table in one transaction and then compacts the file. Row deletion is all or
  // nothing, while the checkpoint and VACUUM that follow in the finally block run whether or not
  // the deletes succeeded.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries. Deleting and vacuuming sixteen tables can take long enough to block the UI.
    super.assertNotMainThread();
    // Takes the writable database before the try block, so if opening the database fails, nothing
    // in the finally block runs against a missing handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the RoomDatabase rather than through the raw handle, so the
      // invalidation tracker syncs its triggers first and can notify observers of every cleared
      // table once the transaction ends.
      super.beginTransaction();
      // Plain DELETE without WHERE removes every row but keeps the table and its AUTOINCREMENT
      // counter. For example, if ScheduleDetail last issued schedule_id 57, the next insert after
      // clearing gets 58, not 1. No foreign keys are declared anywhere, so the delete order does
      // not matter.
      _db.execSQL("DELETE FROM `ScheduleDetail`");
      _db.execSQL("DELETE FROM `SubScheduleRegular`");
      _db.execSQL("DELETE FROM `SubScheduleModel`");
      _db.execSQL("DELETE FROM `SubScheduleEvents`");
      _db.execSQL("DELETE FROM `ScheduleTime`");
      _db.execSQL("DELETE FROM `Playlist`");
      _db.execSQL("DELETE FROM `DesignList`");
      _db.execSQL("DELETE FROM `SlideshowList`");
      _db.execSQL("DELETE FROM `DefaultPlaylist`");
      _db.execSQL("DELETE FROM `DefaultDesignList`");
      _db.execSQL("DELETE FROM `DefaultSlideshowList`");
      _db.execSQL("DELETE FROM `ScreenModel`");
      _db.execSQL("DELETE FROM `DownloadURL`");
      _db.execSQL("DELETE FROM `AppLogList`");
      _db.execSQL("DELETE FROM `ReportingLog`");
      _db.execSQL("DELETE FROM `WhatsPlaying`");
      // Marks success only after all sixteen deletes. If any DELETE throws, this is skipped and
      // endTransaction rolls back every delete made so far, so no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and lets Room refresh observers for the changed tables. It also
      // runs when a DELETE threw, before the exception leaves the method.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, endTransaction above only closed the inner level, so the connection is still
      // in a transaction and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is returned and the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Creates the low-level SQLite helper for this database. It wraps a RoomOpenHelper whose
  // delegate knows how to create, drop, open and validate the schema, then hands that wrapper to
  // whatever helper factory the configuration supplies.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 7 is passed to the delegate. The first of the two strings that follow the
    // delegate must equal the value stored in room_master_table, or RoomOpenHelper refuses to open
    // an existing file because it cannot verify the schema matches.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Called on a fresh database, and after dropAllTables during a destructive rebuild. IF NOT
        // EXISTS keeps each statement harmless when a table already exists, and it also means an
        // existing table with an old layout is not changed here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleDetail` (`schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_name` TEXT, `schedule_description` TEXT)");
        // SubScheduleRegular, SubScheduleModel and SubScheduleEvents share an identical ten-column
        // layout, but they are separate tables with separate AUTOINCREMENT counters, so the same
        // sub_schedule_id value can appear in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubScheduleRegular` (`sub_schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_id` INTEGER NOT NULL, `master_schedule_type_id` INTEGER NOT NULL, `schedule_type_name` TEXT, `sub_schedule_name` TEXT, `description` TEXT, `event_priority` TEXT, `effective_from` TEXT, `is_effective_till_date_foreaver` INTEGER NOT NULL, `effective_till` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubScheduleModel` (`sub_schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_id` INTEGER NOT NULL, `master_schedule_type_id` INTEGER NOT NULL, `schedule_type_name` TEXT, `sub_schedule_name` TEXT, `description` TEXT, `event_priority` TEXT, `effective_from` TEXT, `is_effective_till_date_foreaver` INTEGER NOT NULL, `effective_till` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubScheduleEvents` (`sub_schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedule_id` INTEGER NOT NULL, `master_schedule_type_id` INTEGER NOT NULL, `schedule_type_name` TEXT, `sub_schedule_name` TEXT, `description` TEXT, `event_priority` TEXT, `effective_from` TEXT, `is_effective_till_date_foreaver` INTEGER NOT NULL, `effective_till` TEXT)");
        // ScheduleTime's key schedule_play_time_id has no AUTOINCREMENT, so inserts must supply
        // it, and a second row with the same id collides on the primary key. Its sub_schedule_id
        // and schedule_id are TEXT here, while SubScheduleRegular stores them as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleTime` (`sub_schedule_id` TEXT, `schedule_id` TEXT, `schedule_play_time_id` INTEGER NOT NULL, `days` TEXT, `from_time` TEXT, `to_time` TEXT, PRIMARY KEY(`schedule_play_time_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`pk_id_playlist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `schedule_id` TEXT, `sequence` INTEGER NOT NULL, `sub_schedule_id` INTEGER NOT NULL, `playlist_name` TEXT, `playlist_description` TEXT, `playlist_interval_time` TEXT, `schedule_play_time_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DesignList` (`did` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `design_id` INTEGER NOT NULL, `playlist_id` TEXT, `schedule_id` TEXT, `sub_schedule_id` INTEGER NOT NULL, `design_name` TEXT, `design_description` TEXT, `design_type` INTEGER NOT NULL, `uploaded_html` TEXT, `is_background_media` TEXT, `interval_time` TEXT, `schedule_play_time_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SlideshowList` (`pk_id_slideshow_list` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `design_id` TEXT, `design_name` TEXT, `playlist_id` TEXT, `playlist_name` TEXT, `schedule_id` TEXT, `schedule_name` TEXT, `sub_schedule_id` INTEGER NOT NULL, `design_slideshow_media_id` INTEGER NOT NULL, `text_on_media` TEXT, `media_type` TEXT, `media_name` TEXT, `display_position` TEXT, `alignment` TEXT, `design_type` INTEGER NOT NULL, `is_background_color_applicable` TEXT, `background_color` TEXT, `slideshow_interval_time` INTEGER NOT NULL, `days` INTEGER NOT NULL, `position` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `schedule_play_time_id` INTEGER NOT NULL, `interval_time` INTEGER NOT NULL)");
        // DefaultPlaylist uses camel-case column names, unlike the other tables. Its key
        // playlistId is supplied by the caller and is not auto-assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultPlaylist` (`playlistId` INTEGER NOT NULL, `playlistName` TEXT, `playlistDescription` TEXT, `playlistIntervalTime` TEXT, `sequence` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultDesignList` (`pk_id_designlist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `did` INTEGER NOT NULL, `design_id` INTEGER NOT NULL, `playlist_id` TEXT, `schedule_id` TEXT, `sub_schedule_id` INTEGER NOT NULL, `design_name` TEXT, `design_description` TEXT, `design_type` INTEGER NOT NULL, `uploaded_html` TEXT, `is_background_media` TEXT, `interval_time` TEXT, `schedule_play_time_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DefaultSlideshowList` (`pk_id_slideshow_list` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `design_id` TEXT, `playlist_id` TEXT, `schedule_id` TEXT, `sub_schedule_id` INTEGER NOT NULL, `design_slideshow_media_id` INTEGER NOT NULL, `text_on_media` TEXT, `media_type` TEXT, `media_name` TEXT, `display_position` TEXT, `alignment` TEXT, `design_type` INTEGER NOT NULL, `is_background_color_applicable` TEXT, `background_color` TEXT, `slideshow_interval_time` INTEGER NOT NULL, `interval_time` INTEGER NOT NULL, `schedule_play_time_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `days` INTEGER NOT NULL)");
        // ScreenModel is keyed on account_device_screens_id supplied from outside. Its schedule_id
        // is INTEGER NOT NULL, whereas DownloadURL stores both schedule_id and
        // account_device_screens_id as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenModel` (`account_device_screens_id` INTEGER NOT NULL, `screen_name` TEXT, `screen_top` INTEGER NOT NULL, `screen_left` INTEGER NOT NULL, `screen_width` INTEGER NOT NULL, `screen_height` INTEGER NOT NULL, `schedule_id` INTEGER NOT NULL, PRIMARY KEY(`account_device_screens_id`))");
        // image_html_path is the only TEXT column in the whole schema declared NOT NULL, so
        // inserting a DownloadURL row without a path fails with a constraint error.
        // download_status and downloadID are non-null integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadURL` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_html_path` TEXT NOT NULL, `priority` INTEGER NOT NULL, `schedule_id` TEXT, `account_device_screens_id` TEXT, `download_status` INTEGER NOT NULL, `downloadID` INTEGER NOT NULL, `is_html_file` TEXT, `account_device_screen_downloading_history_id` TEXT, `is_completed_download` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppLogList` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_devices_id` TEXT, `account_id` TEXT, `device_name` TEXT, `device_passcode` TEXT, `device_unique_id` TEXT, `device_link_code` TEXT, `device_token` TEXT, `device_time` TEXT, `device_status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportingLog` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT, `organization_id` TEXT, `account_id` TEXT, `device_name` TEXT, `device_unique_id` TEXT, `device_link_code` TEXT, `device_time` TEXT, `device_status` TEXT, `design_id` TEXT, `design_name` TEXT, `playlist_id` TEXT, `playlist_name` TEXT, `schedule_id` TEXT, `schedule_name` TEXT, `screen_id` TEXT, `time_interval` TEXT, `package_name` TEXT, `file_name` TEXT, `account_media_library_id` TEXT)");
        // WhatsPlaying holds at most one row per screen_id, because that caller-supplied id is the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WhatsPlaying` (`screen_id` INTEGER NOT NULL, `screen_name` TEXT, `design_name` TEXT, `playlist_name` TEXT, `schedule_name` TEXT, PRIMARY KEY(`screen_id`))");
        // Room's bookkeeping table, created alongside the data tables so the schema marker is
        // written in the same step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, so rerunning
        // createAllTables overwrites the stored string instead of adding another row. The string
        // must stay identical to the one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92bb7d8f335194bfab6423ed14503a8c')");
      }

      // Drops every data table when RoomOpenHelper rebuilds the schema instead of migrating it,
      // and then tells each registered callback through onDestructiveMigration. room_master_table
      // is not dropped here; createAllTables rewrites its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SubScheduleRegular`");
        _db.execSQL("DROP TABLE IF EXISTS `SubScheduleModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SubScheduleEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleTime`");
        _db.execSQL("DROP TABLE IF EXISTS `Playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `DesignList`");
        _db.execSQL("DROP TABLE IF EXISTS `SlideshowList`");
        _db.execSQL("DROP TABLE IF EXISTS `DefaultPlaylist`");
        _db.execSQL("DROP TABLE IF EXISTS `DefaultDesignList`");
        _db.execSQL("DROP TABLE IF EXISTS `DefaultSlideshowList`");
        _db.execSQL("DROP TABLE IF EXISTS `ScreenModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadURL`");
        _db.execSQL("DROP TABLE IF EXISTS `AppLogList`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportingLog`");
        _db.execSQL("DROP TABLE IF EXISTS `WhatsPlaying`");
        // mCallbacks is checked for null because the loop must also work when no callbacks were
        // registered. An indexed loop is used so that no iterator is allocated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables were created for a brand-new file and forwards the event to every
      // registered callback, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any create or migrate step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the RoomDatabase before anything else, so that DAO calls made
        // from the callbacks below already find an open database.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection before the user
        // callbacks run, so writes made inside those callbacks are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to happen before migrations run, because the schema has no FTS tables or
      // views to prepare.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations and before validation.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers from the schema. None of the sixteen tables
        // here is an FTS table, so any such trigger found has no table in this schema to serve.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the tables actually on disk with the expected layout, one table at a time, and
      // returns at the first mismatch. RoomOpenHelper treats a false result as a failed open or
      // migration and reports the attached message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, here 3. It only sizes the map and does not
        // limit it.
        final HashMap<String, TableInfo.Column> _columnsScheduleDetail = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, not-null flag, position in the primary key (1
        // for the first key column, 0 for a column outside the key), default value and origin. A
        // column whose not-null flag differs from the CREATE TABLE statement makes validation
        // fail.
        _columnsScheduleDetail.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleDetail.put("schedule_name", new TableInfo.Column("schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleDetail.put("schedule_description", new TableInfo.Column("schedule_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleDetail = new TableInfo("ScheduleDetail", _columnsScheduleDetail, _foreignKeysScheduleDetail, _indicesScheduleDetail);
        // Reads the live table definition from SQLite, including columns, foreign keys and
        // indices, so the layout on disk can be compared against the expected one.
        final TableInfo _existingScheduleDetail = TableInfo.read(_db, "ScheduleDetail");
        // Equality covers the table name, the columns and the foreign keys. For example, if a
        // migration left ScheduleDetail.schedule_name as INTEGER, this comparison fails and the
        // tables after it are never checked.
        if (! _infoScheduleDetail.equals(_existingScheduleDetail)) {
          // The message names the table and its entity class, followed by the expected and found
          // definitions, so a failure shows both layouts side by side.
          return new RoomOpenHelper.ValidationResult(false, "ScheduleDetail(com.drasafen.screen.model.db.ScheduleDetail).\n"
                  + " Expected:\n" + _infoScheduleDetail + "\n"
                  + " Found:\n" + _existingScheduleDetail);
        }
        // SubScheduleRegular, SubScheduleModel and SubScheduleEvents are validated with the same
        // ten column definitions, because they were created with identical layouts.
        final HashMap<String, TableInfo.Column> _columnsSubScheduleRegular = new HashMap<String, TableInfo.Column>(10);
        _columnsSubScheduleRegular.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("master_schedule_type_id", new TableInfo.Column("master_schedule_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("schedule_type_name", new TableInfo.Column("schedule_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("sub_schedule_name", new TableInfo.Column("sub_schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("event_priority", new TableInfo.Column("event_priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("effective_from", new TableInfo.Column("effective_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("is_effective_till_date_foreaver", new TableInfo.Column("is_effective_till_date_foreaver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleRegular.put("effective_till", new TableInfo.Column("effective_till", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubScheduleRegular = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubScheduleRegular = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubScheduleRegular = new TableInfo("SubScheduleRegular", _columnsSubScheduleRegular, _foreignKeysSubScheduleRegular, _indicesSubScheduleRegular);
        final TableInfo _existingSubScheduleRegular = TableInfo.read(_db, "SubScheduleRegular");
        if (! _infoSubScheduleRegular.equals(_existingSubScheduleRegular)) {
          return new RoomOpenHelper.ValidationResult(false, "SubScheduleRegular(com.drasafen.screen.model.db.SubScheduleRegular).\n"
                  + " Expected:\n" + _infoSubScheduleRegular + "\n"
                  + " Found:\n" + _existingSubScheduleRegular);
        }
        final HashMap<String, TableInfo.Column> _columnsSubScheduleModel = new HashMap<String, TableInfo.Column>(10);
        _columnsSubScheduleModel.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("master_schedule_type_id", new TableInfo.Column("master_schedule_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("schedule_type_name", new TableInfo.Column("schedule_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("sub_schedule_name", new TableInfo.Column("sub_schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("event_priority", new TableInfo.Column("event_priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("effective_from", new TableInfo.Column("effective_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("is_effective_till_date_foreaver", new TableInfo.Column("is_effective_till_date_foreaver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleModel.put("effective_till", new TableInfo.Column("effective_till", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubScheduleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubScheduleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubScheduleModel = new TableInfo("SubScheduleModel", _columnsSubScheduleModel, _foreignKeysSubScheduleModel, _indicesSubScheduleModel);
        final TableInfo _existingSubScheduleModel = TableInfo.read(_db, "SubScheduleModel");
        if (! _infoSubScheduleModel.equals(_existingSubScheduleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SubScheduleModel(com.drasafen.screen.model.db.SubScheduleModel).\n"
                  + " Expected:\n" + _infoSubScheduleModel + "\n"
                  + " Found:\n" + _existingSubScheduleModel);
        }
        final HashMap<String, TableInfo.Column> _columnsSubScheduleEvents = new HashMap<String, TableInfo.Column>(10);
        _columnsSubScheduleEvents.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("master_schedule_type_id", new TableInfo.Column("master_schedule_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("schedule_type_name", new TableInfo.Column("schedule_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("sub_schedule_name", new TableInfo.Column("sub_schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("event_priority", new TableInfo.Column("event_priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("effective_from", new TableInfo.Column("effective_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("is_effective_till_date_foreaver", new TableInfo.Column("is_effective_till_date_foreaver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubScheduleEvents.put("effective_till", new TableInfo.Column("effective_till", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubScheduleEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubScheduleEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubScheduleEvents = new TableInfo("SubScheduleEvents", _columnsSubScheduleEvents, _foreignKeysSubScheduleEvents, _indicesSubScheduleEvents);
        final TableInfo _existingSubScheduleEvents = TableInfo.read(_db, "SubScheduleEvents");
        if (! _infoSubScheduleEvents.equals(_existingSubScheduleEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "SubScheduleEvents(com.drasafen.screen.model.db.SubScheduleEvents).\n"
                  + " Expected:\n" + _infoSubScheduleEvents + "\n"
                  + " Found:\n" + _existingSubScheduleEvents);
        }
        // ScheduleTime is the one table whose schedule ids are expected as nullable TEXT with
        // not-null false, so storing them as INTEGER NOT NULL on disk would fail here.
        final HashMap<String, TableInfo.Column> _columnsScheduleTime = new HashMap<String, TableInfo.Column>(6);
        _columnsScheduleTime.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTime.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // schedule_play_time_id is the sole key column (position 1) and is required to be
        // non-null, matching the explicit PRIMARY KEY clause in createAllTables.
        _columnsScheduleTime.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTime.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTime.put("from_time", new TableInfo.Column("from_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleTime.put("to_time", new TableInfo.Column("to_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleTime = new TableInfo("ScheduleTime", _columnsScheduleTime, _foreignKeysScheduleTime, _indicesScheduleTime);
        final TableInfo _existingScheduleTime = TableInfo.read(_db, "ScheduleTime");
        if (! _infoScheduleTime.equals(_existingScheduleTime)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleTime(com.drasafen.screen.model.db.ScheduleTime).\n"
                  + " Expected:\n" + _infoScheduleTime + "\n"
                  + " Found:\n" + _existingScheduleTime);
        }
        // Playlist has nine columns, and its primary key is the auto-assigned pk_id_playlist, not
        // playlist_id. Because playlist_id is a plain non-null integer, the same playlist_id can
        // appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(9);
        _columnsPlaylist.put("pk_id_playlist", new TableInfo.Column("pk_id_playlist", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("playlist_description", new TableInfo.Column("playlist_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("playlist_interval_time", new TableInfo.Column("playlist_interval_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "Playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "Playlist(com.drasafen.screen.model.db.Playlist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // DesignList's auto-assigned key is did, while design_id is an ordinary non-null column
        // that may repeat.
        final HashMap<String, TableInfo.Column> _columnsDesignList = new HashMap<String, TableInfo.Column>(13);
        _columnsDesignList.put("did", new TableInfo.Column("did", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("design_id", new TableInfo.Column("design_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("design_name", new TableInfo.Column("design_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("design_description", new TableInfo.Column("design_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("design_type", new TableInfo.Column("design_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("uploaded_html", new TableInfo.Column("uploaded_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("is_background_media", new TableInfo.Column("is_background_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("interval_time", new TableInfo.Column("interval_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignList.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDesignList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDesignList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDesignList = new TableInfo("DesignList", _columnsDesignList, _foreignKeysDesignList, _indicesDesignList);
        final TableInfo _existingDesignList = TableInfo.read(_db, "DesignList");
        if (! _infoDesignList.equals(_existingDesignList)) {
          return new RoomOpenHelper.ValidationResult(false, "DesignList(com.drasafen.screen.model.db.DesignList).\n"
                  + " Expected:\n" + _infoDesignList + "\n"
                  + " Found:\n" + _existingDesignList);
        }
        // SlideshowList has the widest layout, 23 columns, and all of them must match. Adding a
        // column to the entity without a migration that adds it on disk makes this check fail.
        final HashMap<String, TableInfo.Column> _columnsSlideshowList = new HashMap<String, TableInfo.Column>(23);
        _columnsSlideshowList.put("pk_id_slideshow_list", new TableInfo.Column("pk_id_slideshow_list", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("design_id", new TableInfo.Column("design_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("design_name", new TableInfo.Column("design_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("schedule_name", new TableInfo.Column("schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("design_slideshow_media_id", new TableInfo.Column("design_slideshow_media_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("text_on_media", new TableInfo.Column("text_on_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("display_position", new TableInfo.Column("display_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("alignment", new TableInfo.Column("alignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("design_type", new TableInfo.Column("design_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("is_background_color_applicable", new TableInfo.Column("is_background_color_applicable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("slideshow_interval_time", new TableInfo.Column("slideshow_interval_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideshowList.put("interval_time", new TableInfo.Column("interval_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlideshowList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlideshowList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlideshowList = new TableInfo("SlideshowList", _columnsSlideshowList, _foreignKeysSlideshowList, _indicesSlideshowList);
        final TableInfo _existingSlideshowList = TableInfo.read(_db, "SlideshowList");
        if (! _infoSlideshowList.equals(_existingSlideshowList)) {
          return new RoomOpenHelper.ValidationResult(false, "SlideshowList(com.drasafen.screen.model.db.SlideshowList).\n"
                  + " Expected:\n" + _infoSlideshowList + "\n"
                  + " Found:\n" + _existingSlideshowList);
        }
        // DefaultPlaylist's expected columns use the same camel-case names as its CREATE
        // statement. A snake_case column on disk would not match.
        final HashMap<String, TableInfo.Column> _columnsDefaultPlaylist = new HashMap<String, TableInfo.Column>(5);
        _columnsDefaultPlaylist.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultPlaylist.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultPlaylist.put("playlistDescription", new TableInfo.Column("playlistDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultPlaylist.put("playlistIntervalTime", new TableInfo.Column("playlistIntervalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultPlaylist.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultPlaylist = new TableInfo("DefaultPlaylist", _columnsDefaultPlaylist, _foreignKeysDefaultPlaylist, _indicesDefaultPlaylist);
        final TableInfo _existingDefaultPlaylist = TableInfo.read(_db, "DefaultPlaylist");
        if (! _infoDefaultPlaylist.equals(_existingDefaultPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "DefaultPlaylist(com.drasafen.screen.model.db.DefaultPlaylist).\n"
                  + " Expected:\n" + _infoDefaultPlaylist + "\n"
                  + " Found:\n" + _existingDefaultPlaylist);
        }
        // DefaultDesignList stores did as an ordinary non-null column and adds its own
        // auto-assigned key pk_id_designlist, unlike DesignList, where did is the key.
        final HashMap<String, TableInfo.Column> _columnsDefaultDesignList = new HashMap<String, TableInfo.Column>(14);
        _columnsDefaultDesignList.put("pk_id_designlist", new TableInfo.Column("pk_id_designlist", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("design_id", new TableInfo.Column("design_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("design_name", new TableInfo.Column("design_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("design_description", new TableInfo.Column("design_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("design_type", new TableInfo.Column("design_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("uploaded_html", new TableInfo.Column("uploaded_html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("is_background_media", new TableInfo.Column("is_background_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("interval_time", new TableInfo.Column("interval_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultDesignList.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultDesignList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultDesignList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultDesignList = new TableInfo("DefaultDesignList", _columnsDefaultDesignList, _foreignKeysDefaultDesignList, _indicesDefaultDesignList);
        final TableInfo _existingDefaultDesignList = TableInfo.read(_db, "DefaultDesignList");
        if (! _infoDefaultDesignList.equals(_existingDefaultDesignList)) {
          return new RoomOpenHelper.ValidationResult(false, "DefaultDesignList(com.drasafen.screen.model.db.DefaultDesignList).\n"
                  + " Expected:\n" + _infoDefaultDesignList + "\n"
                  + " Found:\n" + _existingDefaultDesignList);
        }
        // DefaultSlideshowList has 20 columns, three fewer than SlideshowList; it lacks
        // design_name, playlist_name and schedule_name.
        final HashMap<String, TableInfo.Column> _columnsDefaultSlideshowList = new HashMap<String, TableInfo.Column>(20);
        _columnsDefaultSlideshowList.put("pk_id_slideshow_list", new TableInfo.Column("pk_id_slideshow_list", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("design_id", new TableInfo.Column("design_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("sub_schedule_id", new TableInfo.Column("sub_schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("design_slideshow_media_id", new TableInfo.Column("design_slideshow_media_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("text_on_media", new TableInfo.Column("text_on_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("display_position", new TableInfo.Column("display_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("alignment", new TableInfo.Column("alignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("design_type", new TableInfo.Column("design_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("is_background_color_applicable", new TableInfo.Column("is_background_color_applicable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("slideshow_interval_time", new TableInfo.Column("slideshow_interval_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("interval_time", new TableInfo.Column("interval_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("schedule_play_time_id", new TableInfo.Column("schedule_play_time_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefaultSlideshowList.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefaultSlideshowList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefaultSlideshowList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultSlideshowList = new TableInfo("DefaultSlideshowList", _columnsDefaultSlideshowList, _foreignKeysDefaultSlideshowList, _indicesDefaultSlideshowList);
        final TableInfo _existingDefaultSlideshowList = TableInfo.read(_db, "DefaultSlideshowList");
        if (! _infoDefaultSlideshowList.equals(_existingDefaultSlideshowList)) {
          return new RoomOpenHelper.ValidationResult(false, "DefaultSlideshowList(com.drasafen.screen.model.DefaultSlideshowList).\n"
                  + " Expected:\n" + _infoDefaultSlideshowList + "\n"
                  + " Found:\n" + _existingDefaultSlideshowList);
        }
        // ScreenModel's four position and size columns must all be non-null INTEGER, so a file
        // where any of them allows null fails validation.
        final HashMap<String, TableInfo.Column> _columnsScreenModel = new HashMap<String, TableInfo.Column>(7);
        _columnsScreenModel.put("account_device_screens_id", new TableInfo.Column("account_device_screens_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("screen_top", new TableInfo.Column("screen_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("screen_left", new TableInfo.Column("screen_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("screen_width", new TableInfo.Column("screen_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("screen_height", new TableInfo.Column("screen_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenModel.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenModel = new TableInfo("ScreenModel", _columnsScreenModel, _foreignKeysScreenModel, _indicesScreenModel);
        final TableInfo _existingScreenModel = TableInfo.read(_db, "ScreenModel");
        if (! _infoScreenModel.equals(_existingScreenModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ScreenModel(com.drasafen.screen.model.db.ScreenModel).\n"
                  + " Expected:\n" + _infoScreenModel + "\n"
                  + " Found:\n" + _existingScreenModel);
        }
        // Only pk_id, image_html_path, priority, download_status and downloadID are expected to be
        // non-null. Every other DownloadURL column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDownloadUrl = new HashMap<String, TableInfo.Column>(10);
        _columnsDownloadUrl.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is true here, matching the TEXT NOT NULL in createAllTables. The found
        // table must carry the same constraint.
        _columnsDownloadUrl.put("image_html_path", new TableInfo.Column("image_html_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("account_device_screens_id", new TableInfo.Column("account_device_screens_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("downloadID", new TableInfo.Column("downloadID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("is_html_file", new TableInfo.Column("is_html_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("account_device_screen_downloading_history_id", new TableInfo.Column("account_device_screen_downloading_history_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadUrl.put("is_completed_download", new TableInfo.Column("is_completed_download", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadUrl = new TableInfo("DownloadURL", _columnsDownloadUrl, _foreignKeysDownloadUrl, _indicesDownloadUrl);
        final TableInfo _existingDownloadUrl = TableInfo.read(_db, "DownloadURL");
        if (! _infoDownloadUrl.equals(_existingDownloadUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadURL(com.drasafen.screen.model.db.DownloadURL).\n"
                  + " Expected:\n" + _infoDownloadUrl + "\n"
                  + " Found:\n" + _existingDownloadUrl);
        }
        // AppLogList has ten columns, all nullable TEXT except the auto-assigned pk_id.
        final HashMap<String, TableInfo.Column> _columnsAppLogList = new HashMap<String, TableInfo.Column>(10);
        _columnsAppLogList.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("account_devices_id", new TableInfo.Column("account_devices_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_passcode", new TableInfo.Column("device_passcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_unique_id", new TableInfo.Column("device_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_link_code", new TableInfo.Column("device_link_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_time", new TableInfo.Column("device_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppLogList.put("device_status", new TableInfo.Column("device_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppLogList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppLogList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppLogList = new TableInfo("AppLogList", _columnsAppLogList, _foreignKeysAppLogList, _indicesAppLogList);
        final TableInfo _existingAppLogList = TableInfo.read(_db, "AppLogList");
        if (! _infoAppLogList.equals(_existingAppLogList)) {
          return new RoomOpenHelper.ValidationResult(false, "AppLogList(com.drasafen.screen.model.db.AppLogList).\n"
                  + " Expected:\n" + _infoAppLogList + "\n"
                  + " Found:\n" + _existingAppLogList);
        }
        // ReportingLog has twenty columns. Apart from pk_id, every one is nullable TEXT, including
        // ids such as screen_id and design_id that other tables store as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsReportingLog = new HashMap<String, TableInfo.Column>(20);
        _columnsReportingLog.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_unique_id", new TableInfo.Column("device_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_link_code", new TableInfo.Column("device_link_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_time", new TableInfo.Column("device_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("device_status", new TableInfo.Column("device_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("design_id", new TableInfo.Column("design_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("design_name", new TableInfo.Column("design_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("schedule_id", new TableInfo.Column("schedule_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("schedule_name", new TableInfo.Column("schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("screen_id", new TableInfo.Column("screen_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("time_interval", new TableInfo.Column("time_interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportingLog.put("account_media_library_id", new TableInfo.Column("account_media_library_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportingLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportingLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportingLog = new TableInfo("ReportingLog", _columnsReportingLog, _foreignKeysReportingLog, _indicesReportingLog);
        final TableInfo _existingReportingLog = TableInfo.read(_db, "ReportingLog");
        if (! _infoReportingLog.equals(_existingReportingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportingLog(com.drasafen.screen.model.db.ReportingLog).\n"
                  + " Expected:\n" + _infoReportingLog + "\n"
                  + " Found:\n" + _existingReportingLog);
        }
        // WhatsPlaying is the last table checked, so reaching it means the other fifteen tables
        // already matched.
        final HashMap<String, TableInfo.Column> _columnsWhatsPlaying = new HashMap<String, TableInfo.Column>(5);
        _columnsWhatsPlaying.put("screen_id", new TableInfo.Column("screen_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhatsPlaying.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhatsPlaying.put("design_name", new TableInfo.Column("design_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhatsPlaying.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhatsPlaying.put("schedule_name", new TableInfo.Column("schedule_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhatsPlaying = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhatsPlaying = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhatsPlaying = new TableInfo("WhatsPlaying", _columnsWhatsPlaying, _foreignKeysWhatsPlaying, _indicesWhatsPlaying);
        final TableInfo _existingWhatsPlaying = TableInfo.read(_db, "WhatsPlaying");
        if (! _infoWhatsPlaying.equals(_existingWhatsPlaying)) {
          return new RoomOpenHelper.ValidationResult(false, "WhatsPlaying(com.drasafen.screen.model.WhatsPlaying).\n"
                  + " Expected:\n" + _infoWhatsPlaying + "\n"
                  + " Found:\n" + _existingWhatsPlaying);
        }
        // Reached only when all sixteen tables matched. The null message is fine because no
        // failure needs explaining.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92bb7d8f335194bfab6423ed14503a8c", "8a8fe3582acaa226a8c13e0ee7100415");
    // The helper configuration carries the context, the database file name and the RoomOpenHelper
    // as its callback, so every create, upgrade and open event goes through the delegate above. A
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the database configuration, so which SQLite implementation is used is
    // decided when the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations are declared, so the returned list is empty whatever spec instances
  // are passed in.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments returns a fixed-size empty list; adding to it throws.
    return Arrays.asList();
  }

  // Returns a new empty set, since no auto-migration needs a spec class to be supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation reports as needed. Room
  // checks this map during setup, so a converter listed here must also be registered with the
  // builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call; callers get no shared state.
    final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs a DAO interface with the implementation class its getter actually builds,
    // so that the converters checked are the ones that DAO will use.
    _map.put(ReportingLogDao.class, ReportingLogDaoImpl.getRequiredConverters());
    _map.put(AppLogDao.class, AppLogListDaoImpl.getRequiredConverters());
    _map.put(ScheduleDetailDao.class, ScheduleDetailDaoImpl.getRequiredConverters());
    _map.put(SubScheduleModelDao.class, SubScheduleDaoImpl.getRequiredConverters());
    _map.put(SubScheduleRegularDao.class, SubScheduleRegularDaoImpl.getRequiredConverters());
    _map.put(SubScheduleEventsDao.class, SubScheduleEventsDaoImpl.getRequiredConverters());
    _map.put(ScheduleTimeDao.class, ScheduleTimeDaoImpl.getRequiredConverters());
    _map.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
    _map.put(DesignDao.class, DesignListDaoImpl.getRequiredConverters());
    _map.put(SlideshowDao.class, SlideshowListDaoImpl.getRequiredConverters());
    _map.put(DefaultPlaylistDao.class, DefaultPlaylistDaoImpl.getRequiredConverters());
    // DesignListDao is keyed to DefaultDesignListDaoImpl, which matches the class built in
    // defaultDesignListDao.
    _map.put(DesignListDao.class, DefaultDesignListDaoImpl.getRequiredConverters());
    // SlideshowListDao is keyed to DefaultSlideshowListDaoImpl, which matches defaultSlideshowDao.
    _map.put(SlideshowListDao.class, DefaultSlideshowListDaoImpl.getRequiredConverters());
    // ScreenModelDao pairs with ScreenDaoImpl, which is the same class that screenDao()
    // instantiates.
    _map.put(ScreenModelDao.class, ScreenDaoImpl.getRequiredConverters());
    _map.put(DownloadUrlDao.class, DownloadUrlDaoImpl.getRequiredConverters());
    _map.put(WhatsPlayingDao.class, WhatsPlayingDaoImpl.getRequiredConverters());
    // The map holds sixteen entries, one for each DAO getter above. A new DAO needs an entry here
    // as well as its own getter and cache field.
    return _map;
  }
}
