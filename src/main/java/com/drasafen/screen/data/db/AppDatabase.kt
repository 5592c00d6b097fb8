package com.drasafen.screen.data.db

import androidx.room.RoomDatabase
import app.db.dao.AppLogDao
import app.db.dao.DefaultPlaylistDao
import app.db.dao.DesignDao
import app.db.dao.DesignListDao
import app.db.dao.DownloadUrlDao
import app.db.dao.PlaylistDao
import app.db.dao.ReportingLogDao
import app.db.dao.ScheduleDetailDao
import app.db.dao.ScheduleTimeDao
import app.db.dao.ScreenModelDao
import app.db.dao.SlideshowDao
import app.db.dao.SlideshowListDao
import app.db.dao.SubScheduleEventsDao
import app.db.dao.SubScheduleModelDao
import app.db.dao.SubScheduleRegularDao
import app.db.dao.WhatsPlayingDao

/**
 * Each abstract accessor returns the DAO for one table group; the concrete implementation is
 * supplied by the database framework behind RoomDatabase, so adding a DAO here needs only a new abstract
 * method with its return type.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun designListDao(): DesignDao

    abstract fun slideshowDao(): SlideshowDao

    abstract fun downloadUrlDao(): DownloadUrlDao

    abstract fun playlistDao(): PlaylistDao

    abstract fun reportingLogDao(): ReportingLogDao

    abstract fun appLogDao(): AppLogDao

    abstract fun scheduleDetailDao(): ScheduleDetailDao

    abstract fun scheduleTimeDao(): ScheduleTimeDao

    abstract fun screenDao(): ScreenModelDao

    abstract fun defaultPlaylistDao(): DefaultPlaylistDao

    abstract fun defaultSlideshowDao(): SlideshowListDao

    abstract fun defaultDesignListDao(): DesignListDao

    abstract fun subScheduleDao(): SubScheduleModelDao

    abstract fun subScheduleEventsDao(): SubScheduleEventsDao

    abstract fun subScheduleRegularDao(): SubScheduleRegularDao

    /**
     * Returning a DAO type not listed in the database setup would fail when the implementation is
     * built, not at this declaration.
     */
    abstract fun whatsPlayingDao(): WhatsPlayingDao
}
