/*
 * Reads and writes slideshow entries in the SlideshowList table of a Room database and turns
 * result rows into SlideshowList objects. Writes go through an insertion adapter built on INSERT
 * OR REPLACE and two shared delete statements. Each write runs in its own transaction that commits
 * only if the statement finishes without throwing. Reads bind their filter values to a pooled
 * query, copy every column of each returned row into a fresh SlideshowList through its setters,
 * and always close the cursor and release the query in a finally block. Each of the seven data
 * methods first asserts that it is not running inside a suspending transaction.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.drasafen.screen.model.db.DesignList;
import com.drasafen.screen.model.db.SlideshowList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SlideshowDao over a single RoomDatabase. Apart from the database handle, the only
 * state it keeps is the adapters and shared statements built once in the constructor. The four
 * readers repeat the same column-to-setter mapping, so adding, renaming or retyping a
 * SlideshowList column means changing the insert SQL, its bind indices and all four readers
 * together.
 */
public final class SlideshowListDaoImpl implements SlideshowDao {

    /**
     * Every query, transaction and shared statement in this class runs against this handle. It is
     * passed in once and never replaced, so all calls on one instance work on the same database.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement for SlideshowList rows and the code that binds one
     * object's 23 fields to it. insertAll is the only method that uses it, and it always calls it
     * inside a transaction.
     */
    private final EntityInsertionAdapter<SlideshowList> slideshowInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DesignList> designDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DesignList> designUpdateAdapter;

    /**
     * Reusable "delete by schedule_id" statement with one placeholder. deleteBySchedule acquires
     * it, binds the id, runs it and releases it again, so a compiled statement can be reused
     * across calls instead of being built each time.
     */
    private final SharedSQLiteStatement deleteBySchedIdStatement;

    /**
     * Reusable statement that empties the SlideshowList table. It takes no arguments, so deleteAll
     * only needs to acquire it, execute it and release it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds every adapter and shared statement against the given database. Each one only defines
     * its SQL and its binding here, and nothing runs until a DAO method uses it.
     */
    public SlideshowListDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each anonymous subclass supplies two things: createQuery, which gives the SQL, and bind,
        // which copies one object's fields into the statement's 1-based placeholders in exactly
        // the column order of that SQL.
        this.slideshowInsertionAdapter = new EntityInsertionAdapter<SlideshowList>(database) {
            @Override
            public String createQuery() {
                // A conflict on the primary key or on a unique column replaces the existing row
                // instead of failing. nullif(?, 0) sends a primary key of 0 as NULL rather than
                // storing 0. For example, pk 0 becomes NULL, while pk 7 is written as 7 and
                // replaces any existing row with key 7. The 23 columns listed here must stay in
                // the same order as the bind indices below.
                return "INSERT OR REPLACE INTO `SlideshowList` (`pk_id_slideshow_list`,`design_id`,`design_name`,`playlist_id`,`playlist_name`,`schedule_id`,`schedule_name`,`sub_schedule_id`,`design_slideshow_media_id`,`text_on_media`,`media_type`,`media_name`,`display_position`,`alignment`,`design_type`,`is_background_color_applicable`,`background_color`,`slideshow_interval_time`,`days`,`position`,`sequence`,`schedule_play_time_id`,`interval_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SlideshowList value) {
                // Index 1 is the primary key and is always bound as a number. A value of 0 reaches
                // the nullif in the SQL above and becomes NULL there.
                stmt.bindLong(1, value.getPkIdSlideShowList());
                // Each nullable String field takes this branch. Null becomes SQL NULL through
                // bindNull, and any other value is bound as text. Passing null to bindString
                // instead would throw, so the check is needed for every String column.
                if (value.getDesignId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDesignId());
                }
                if (value.getDesignName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesignName());
                }
                if (value.getPlaylistId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPlaylistId());
                }
                if (value.getPlaylistName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPlaylistName());
                }
                if (value.getScheduleId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getScheduleId());
                }
                if (value.getScheduleName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getScheduleName());
                }
                // Primitive fields such as sub_schedule_id and design_slideshow_media_id can never
                // be null, so they are bound directly with bindLong, and an int widens to long
                // without any change in value.
                stmt.bindLong(8, value.getSubScheduleId());
                stmt.bindLong(9, value.getDesignSlideshowMediaId());
                if (value.getTextOnMedia() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTextOnMedia());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMediaType());
                }
                if (value.getMediaName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMediaName());
                }
                if (value.getDisplayPosition() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDisplayPosition());
                }
                if (value.getAlignment() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAlignment());
                }
                // design_type is a primitive, so it always gets a value. A SlideshowList whose
                // design type was never set is stored as 0, not as NULL.
                stmt.bindLong(15, value.getDesignType());
                if (value.getIsBackgroundColorApplicable() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIsBackgroundColorApplicable());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBackgroundColor());
                }
                // Indices 18 to 23 are all primitive fields, bound in the same order as the last
                // six columns of the SQL: slideshow_interval_time, days, position, sequence,
                // schedule_play_time_id and interval_time.
                stmt.bindLong(18, value.getSlideshow_interval_time());
                stmt.bindLong(19, value.getDays());
                stmt.bindLong(20, value.getPosition());
                stmt.bindLong(21, value.getSequence());
                stmt.bindLong(22, value.getSchedulePlayTimeId());
                // This is the 23rd and last placeholder. If a column is added to the SQL without a
                // matching bind, that placeholder is left unbound.
                stmt.bindLong(23, value.getIntervalTime());
            }
        };
        this.designDeletionAdapter = new EntityDeletionOrUpdateAdapter<DesignList>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DesignList` WHERE `did` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DesignList value) {
                stmt.bindLong(1, value.getDid());
            }
        };
        this.designUpdateAdapter = new EntityDeletionOrUpdateAdapter<DesignList>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DesignList` SET `did` = ?,`design_id` = ?,`playlist_id` = ?,`schedule_id` = ?,`sub_schedule_id` = ?,`design_name` = ?,`design_description` = ?,`design_type` = ?,`uploaded_html` = ?,`is_background_media` = ?,`interval_time` = ?,`schedule_play_time_id` = ?,`sequence` = ? WHERE `did` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DesignList value) {
                stmt.bindLong(1, value.getDid());
                stmt.bindLong(2, value.getDesignId());
                if (value.getPlaylistId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlaylistId());
                }
                if (value.getScheduleId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScheduleId());
                }
                stmt.bindLong(5, value.getSubScheduleId());
                if (value.getDesignName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDesignName());
                }
                if (value.getDesignDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDesignDescription());
                }
                stmt.bindLong(8, value.getDesignType());
                if (value.getUploadedHtml() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUploadedHtml());
                }
                if (value.getIsBackgroundMedia() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIsBackgroundMedia());
                }
                if (value.getIntervalTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIntervalTime());
                }
                stmt.bindLong(12, value.getSchedulePlayTimeId());
                stmt.bindLong(13, value.getSequence());
                stmt.bindLong(14, value.getDid());
            }
        };
        // schedule_id is the only filter, so every SlideshowList row whose schedule_id equals the
        // bound value is removed in one statement.
        this.deleteBySchedIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SlideshowList WHERE schedule_id = ?";
            }
        };
        // There is no WHERE clause, so running this removes every row of SlideshowList at once.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SlideshowList";
            }
        };
    }

    /**
     * Returns an empty list, meaning this DAO needs no type converters. Every field it reads or
     * writes is handled directly as a long or a String.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    /**
     * Inserts the whole list as one unit. If any row fails, the exception skips
     * setTransactionSuccessful, and endTransaction rolls back the rows already written. An empty
     * list opens and commits a transaction that writes nothing.
     */
    @Override
    public void insertAll(List<? extends SlideshowList> items) {
        // Throws if called from inside a suspending transaction, so this blocking call cannot be
        // mixed into one.
        this.database.assertNotSuspendingTransaction();
        // Starting the transaction before the first insert is what lets the whole batch commit or
        // roll back together.
        this.database.beginTransaction();
        try {
            // Binds and executes the insert once per item through the adapter's statement. Because
            // of OR REPLACE, two items with the same non-zero key leave only the later one in the
            // table.
            this.slideshowInsertionAdapter.insert(items);
            // Marks the transaction to commit when it ends. This line is reached only if every
            // insert above returned normally.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs even after an exception, so the transaction is always closed. Without the
            // success mark from above, it rolls back.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the rows that match all eight values at once. A row counts only if schedule_id,
     * sub_schedule_id, playlist_id, design_id, days, schedule_play_time_id, position and sequence
     * are all equal to the arguments. The query has no ORDER BY, so the order of the returned rows
     * is not fixed. If nothing matches, the result is an empty list, never null.
     */
    @Override
    public List<SlideshowList> getScheduledSlideshows(long schedule_id, long sub_schedule_id, int playlist_id, int design_id, int days, int schedule_play_time_id, int positon, int sequence) {
        // The eight placeholders are filled by index 1 to 8 in the order they appear here. Adding
        // or reordering a condition means changing the acquire count and every bind index below.
        java.lang.String _sql = "SELECT * FROM SlideshowList WHERE schedule_id = ? AND sub_schedule_id = ? AND  playlist_id = ? AND design_id=? AND days = ? AND schedule_play_time_id = ? AND position = ? AND sequence = ?";
        // Takes a query object from a shared pool, sized for 8 arguments. It must be released
        // after use, which the finally block at the end does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        int _argIndex = 1;

        // Each argument is bound as a long, including the int parameters. For example, schedule_id
        // 5, sub_schedule_id 2 and playlist_id 12 become 5L, 2L and 12L at indices 1, 2 and 3.
        _statement.bindLong(_argIndex, schedule_id);

        _argIndex = 2;
        _statement.bindLong(_argIndex, sub_schedule_id);

        _argIndex = 3;
        // playlist_id and design_id are declared as String fields on SlideshowList, but here they
        // are bound as numbers. Which rows then match depends on how the table stores those
        // columns.
        _statement.bindLong(_argIndex, playlist_id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, design_id);
        _argIndex = 5;
        _statement.bindLong(_argIndex, days);
        _argIndex = 6;
        _statement.bindLong(_argIndex, schedule_play_time_id);
        _argIndex = 7;
        _statement.bindLong(_argIndex, positon);
        _argIndex = 8;
        _statement.bindLong(_argIndex, sequence);

        // Makes the same suspending-transaction check as the write methods before the query runs.
        this.database.assertNotSuspendingTransaction();
        // Runs the query and returns a cursor over the matching rows. The false flag means the
        // result is not copied into memory first, and null means no cancellation signal is passed.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column position is looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException before any row is read, instead of failing partway
            // through.
            int _cursorIndexOfPkIdSlideShowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
            int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
            int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
            int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
            int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
            int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
            int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
            int _cursorIndexOfDesignSlideshowMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_slideshow_media_id");
            int _cursorIndexOfTextOnMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "text_on_media");
            int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
            int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "display_position");
            int _cursorIndexOfAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "alignment");
            int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
            int _cursorIndexOfIsBackgroundColorApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_color_applicable");
            int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            int _cursorIndexOfSlideshowIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slideshow_interval_time");
            int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
            int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
            // Sizing the list to the cursor's row count avoids resizing while rows are added.
            // getCount makes the cursor count its rows at this point.
            List<SlideshowList> _result = new ArrayList<SlideshowList>(_cursor.getCount());
            // moveToNext starts just before the first row, so this loop visits each row exactly
            // once and stops after the last. With zero rows the body never runs.
            while (_cursor.moveToNext()) {
                final SlideshowList _item;
                _item = new SlideshowList();
                final int _tmpPkIdSlideShowList;
                // Every row becomes a new object. Primitive columns are read with getInt, so a
                // value outside the int range would not survive the read.
                _tmpPkIdSlideShowList = _cursor.getInt(_cursorIndexOfPkIdSlideShowList);
                _item.setPkIdSlideShowList(_tmpPkIdSlideShowList);
                final String _tmpDesignId;
                // String columns are checked for NULL first, so a stored NULL reaches the object
                // as null rather than being read with getString.
                if (_cursor.isNull(_cursorIndexOfDesignId)) {
                    _tmpDesignId = null;
                } else {
                    _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
                }
                _item.setDesignId(_tmpDesignId);
                final String _tmpDesignName;
                if (_cursor.isNull(_cursorIndexOfDesignName)) {
                    _tmpDesignName = null;
                } else {
                    _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
                }
                _item.setDesignName(_tmpDesignName);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _item.setPlaylistId(_tmpPlaylistId);
                final String _tmpPlaylistName;
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }
                _item.setPlaylistName(_tmpPlaylistName);
                final String _tmpScheduleId;
                if (_cursor.isNull(_cursorIndexOfScheduleId)) {
                    _tmpScheduleId = null;
                } else {
                    _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
                }
                _item.setScheduleId(_tmpScheduleId);
                final String _tmpScheduleName;
                if (_cursor.isNull(_cursorIndexOfScheduleName)) {
                    _tmpScheduleName = null;
                } else {
                    _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
                }
                _item.setScheduleName(_tmpScheduleName);
                final int _tmpSubScheduleId;
                // Int columns are read without a NULL check. An Android SQLite cursor reads a NULL
                // here as 0, so the object cannot tell a stored 0 from a missing value.
                _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
                _item.setSubScheduleId(_tmpSubScheduleId);
                final int _tmpDesignSlideshowMediaId;
                _tmpDesignSlideshowMediaId = _cursor.getInt(_cursorIndexOfDesignSlideshowMediaId);
                _item.setDesignSlideshowMediaId(_tmpDesignSlideshowMediaId);
                final String _tmpTextOnMedia;
                if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
                    _tmpTextOnMedia = null;
                } else {
                    _tmpTextOnMedia = _cursor.getString(_cursorIndexOfTextOnMedia);
                }
                _item.setTextOnMedia(_tmpTextOnMedia);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                _item.setMediaType(_tmpMediaType);
                final String _tmpMediaName;
                if (_cursor.isNull(_cursorIndexOfMediaName)) {
                    _tmpMediaName = null;
                } else {
                    _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                }
                _item.setMediaName(_tmpMediaName);
                final String _tmpDisplayPosition;
                if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
                    _tmpDisplayPosition = null;
                } else {
                    _tmpDisplayPosition = _cursor.getString(_cursorIndexOfDisplayPosition);
                }
                _item.setDisplayPosition(_tmpDisplayPosition);
                final String _tmpAlignment;
                if (_cursor.isNull(_cursorIndexOfAlignment)) {
                    _tmpAlignment = null;
                } else {
                    _tmpAlignment = _cursor.getString(_cursorIndexOfAlignment);
                }
                _item.setAlignment(_tmpAlignment);
                final int _tmpDesignType;
                _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
                _item.setDesignType(_tmpDesignType);
                final String _tmpIsBackgroundColorApplicable;
                if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
                    _tmpIsBackgroundColorApplicable = null;
                } else {
                    _tmpIsBackgroundColorApplicable = _cursor.getString(_cursorIndexOfIsBackgroundColorApplicable);
                }
                _item.setIsBackgroundColorApplicable(_tmpIsBackgroundColorApplicable);
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null;
                } else {
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                _item.setBackgroundColor(_tmpBackgroundColor);
                final int _tmpSlideshow_interval_time;
                _tmpSlideshow_interval_time = _cursor.getInt(_cursorIndexOfSlideshowIntervalTime);
                _item.setSlideshow_interval_time(_tmpSlideshow_interval_time);
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                _item.setDays(_tmpDays);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                _item.setSequence(_tmpSequence);
                final int _tmpSchedulePlayTimeId;
                _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
                _item.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
                _item.setIntervalTime(_tmpIntervalTime);
                // Rows are appended in the order the cursor returns them.
                _result.add(_item);
            }
            // The finally block still runs after this return, so the cursor is closed and the
            // query released before the caller gets the list.
            return _result;
        } finally {
            // Closing the cursor frees the database resources it holds. This happens even when
            // mapping a row throws.
            _cursor.close();
            // Hands the query object back to the pool. After this line it must not be used again.
            _statement.release();
        }
    }

    /**
     * Removes every SlideshowList row in a single transaction. The number of deleted rows is not
     * reported to the caller.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquiring the statement before the transaction starts means the release in finally
        // always has a statement to give back.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        // The delete runs inside its own transaction, so it commits only if executeUpdateDelete
        // returns normally.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, but this method discards it.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releases the statement only after the transaction has ended, so a later acquire can
            // reuse it.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Filters on four columns only: schedule_id, sub_schedule_id, playlist_id and design_id. It
     * therefore returns every day, position, sequence and play time under one design. For example,
     * schedule 5, sub-schedule 2, playlist 12 and design 3 return all rows with those four values,
     * however many sequences they have. If nothing matches, the result is an empty list.
     */
    @Override
    public List<SlideshowList> getSlideshows(long schedule_id, long sub_schedule_id, int playlist_id, int design_id) {
        // Four placeholders, filled by indices 1 to 4 below and matching the count of 4 passed to
        // acquire.
        java.lang.String _sql = "SELECT * FROM SlideshowList WHERE schedule_id = ? AND sub_schedule_id = ? AND  playlist_id = ? AND design_id=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, schedule_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, sub_schedule_id);
        _argIndex = 3;
        _statement.bindLong(_argIndex, playlist_id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, design_id);

        this.database.assertNotSuspendingTransaction();
        // Same read path as getScheduledSlideshows. The mapping below must be kept in step with it when columns
        // change.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfPkIdSlideShowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
            int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
            int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
            int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
            int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
            int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
            int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
            int _cursorIndexOfDesignSlideshowMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_slideshow_media_id");
            int _cursorIndexOfTextOnMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "text_on_media");
            int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
            int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "display_position");
            int _cursorIndexOfAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "alignment");
            int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
            int _cursorIndexOfIsBackgroundColorApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_color_applicable");
            int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            int _cursorIndexOfSlideshowIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slideshow_interval_time");
            int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
            int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
            // As in the other list readers, the list is sized to the row count and comes back
            // empty, not null, when no row matches.
            List<SlideshowList> _result = new ArrayList<SlideshowList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SlideshowList _item;
                _item = new SlideshowList();
                final int _tmpPkIdSlideShowList;
                _tmpPkIdSlideShowList = _cursor.getInt(_cursorIndexOfPkIdSlideShowList);
                _item.setPkIdSlideShowList(_tmpPkIdSlideShowList);
                final String _tmpDesignId;
                if (_cursor.isNull(_cursorIndexOfDesignId)) {
                    _tmpDesignId = null;
                } else {
                    _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
                }
                _item.setDesignId(_tmpDesignId);
                final String _tmpDesignName;
                if (_cursor.isNull(_cursorIndexOfDesignName)) {
                    _tmpDesignName = null;
                } else {
                    _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
                }
                _item.setDesignName(_tmpDesignName);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _item.setPlaylistId(_tmpPlaylistId);
                final String _tmpPlaylistName;
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }
                _item.setPlaylistName(_tmpPlaylistName);
                final String _tmpScheduleId;
                if (_cursor.isNull(_cursorIndexOfScheduleId)) {
                    _tmpScheduleId = null;
                } else {
                    _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
                }
                _item.setScheduleId(_tmpScheduleId);
                final String _tmpScheduleName;
                if (_cursor.isNull(_cursorIndexOfScheduleName)) {
                    _tmpScheduleName = null;
                } else {
                    _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
                }
                _item.setScheduleName(_tmpScheduleName);
                final int _tmpSubScheduleId;
                _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
                _item.setSubScheduleId(_tmpSubScheduleId);
                final int _tmpDesignSlideshowMediaId;
                _tmpDesignSlideshowMediaId = _cursor.getInt(_cursorIndexOfDesignSlideshowMediaId);
                _item.setDesignSlideshowMediaId(_tmpDesignSlideshowMediaId);
                final String _tmpTextOnMedia;
                if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
                    _tmpTextOnMedia = null;
                } else {
                    _tmpTextOnMedia = _cursor.getString(_cursorIndexOfTextOnMedia);
                }
                _item.setTextOnMedia(_tmpTextOnMedia);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                _item.setMediaType(_tmpMediaType);
                final String _tmpMediaName;
                if (_cursor.isNull(_cursorIndexOfMediaName)) {
                    _tmpMediaName = null;
                } else {
                    _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                }
                _item.setMediaName(_tmpMediaName);
                final String _tmpDisplayPosition;
                if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
                    _tmpDisplayPosition = null;
                } else {
                    _tmpDisplayPosition = _cursor.getString(_cursorIndexOfDisplayPosition);
                }
                _item.setDisplayPosition(_tmpDisplayPosition);
                final String _tmpAlignment;
                if (_cursor.isNull(_cursorIndexOfAlignment)) {
                    _tmpAlignment = null;
                } else {
                    _tmpAlignment = _cursor.getString(_cursorIndexOfAlignment);
                }
                _item.setAlignment(_tmpAlignment);
                final int _tmpDesignType;
                _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
                _item.setDesignType(_tmpDesignType);
                final String _tmpIsBackgroundColorApplicable;
                if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
                    _tmpIsBackgroundColorApplicable = null;
                } else {
                    _tmpIsBackgroundColorApplicable = _cursor.getString(_cursorIndexOfIsBackgroundColorApplicable);
                }
                _item.setIsBackgroundColorApplicable(_tmpIsBackgroundColorApplicable);
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null;
                } else {
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                _item.setBackgroundColor(_tmpBackgroundColor);
                final int _tmpSlideshow_interval_time;
                _tmpSlideshow_interval_time = _cursor.getInt(_cursorIndexOfSlideshowIntervalTime);
                _item.setSlideshow_interval_time(_tmpSlideshow_interval_time);
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                _item.setDays(_tmpDays);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                _item.setSequence(_tmpSequence);
                final int _tmpSchedulePlayTimeId;
                _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
                _item.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
                _item.setIntervalTime(_tmpIntervalTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row that matches all four values, or null if none does. When several rows
     * match, only the first one the cursor returns is mapped and the rest are ignored. Unlike the
     * other readers, schedule_id is passed as a String here.
     */
    @Override
    public SlideshowList getByMedia(String schedule_id, int sub_schedule_id, int sch_time_id, int design_slideshow_media_id) {
        // schedule_play_time_id and design_slideshow_media_id together with the schedule ids pick
        // out a single media entry. Nothing in the SQL limits the result to one row.
        final String _sql = "SELECT * from SlideshowList where schedule_id = ? AND sub_schedule_id = ? AND schedule_play_time_id = ? AND design_slideshow_media_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null schedule_id is bound as SQL NULL. Since "schedule_id = NULL" is never true in
        // SQL, that call finds no row and returns null.
        if (schedule_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, schedule_id);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, sub_schedule_id);
        _argIndex = 3;
        _statement.bindLong(_argIndex, sch_time_id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, design_slideshow_media_id);
        this.database.assertNotSuspendingTransaction();
        // Same cursor setup as the list readers. Column positions are looked up by name before the
        // single row is read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPkIdSlideShowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
            final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
            final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
            final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
            final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
            final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
            final int _cursorIndexOfDesignSlideshowMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_slideshow_media_id");
            final int _cursorIndexOfTextOnMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "text_on_media");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
            final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "display_position");
            final int _cursorIndexOfAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "alignment");
            final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
            final int _cursorIndexOfIsBackgroundColorApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_color_applicable");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfSlideshowIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slideshow_interval_time");
            final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
            final SlideshowList _result;


            // moveToFirst returns false when the result is empty, and that is the only case in
            // which this method returns null.
            if (_cursor.moveToFirst()) {
                _result = new SlideshowList();
                final int _tmpPkIdSlideShowList;
                _tmpPkIdSlideShowList = _cursor.getInt(_cursorIndexOfPkIdSlideShowList);
                _result.setPkIdSlideShowList(_tmpPkIdSlideShowList);
                final String _tmpDesignId;
                if (_cursor.isNull(_cursorIndexOfDesignId)) {
                    _tmpDesignId = null;
                } else {
                    _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
                }
                _result.setDesignId(_tmpDesignId);
                final String _tmpDesignName;
                if (_cursor.isNull(_cursorIndexOfDesignName)) {
                    _tmpDesignName = null;
                } else {
                    _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
                }
                _result.setDesignName(_tmpDesignName);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _result.setPlaylistId(_tmpPlaylistId);
                final String _tmpPlaylistName;
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }
                _result.setPlaylistName(_tmpPlaylistName);
                final String _tmpScheduleId;
                if (_cursor.isNull(_cursorIndexOfScheduleId)) {
                    _tmpScheduleId = null;
                } else {
                    _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
                }
                _result.setScheduleId(_tmpScheduleId);
                final String _tmpScheduleName;
                if (_cursor.isNull(_cursorIndexOfScheduleName)) {
                    _tmpScheduleName = null;
                } else {
                    _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
                }
                _result.setScheduleName(_tmpScheduleName);
                final int _tmpSubScheduleId;
                _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
                _result.setSubScheduleId(_tmpSubScheduleId);
                final int _tmpDesignSlideshowMediaId;
                _tmpDesignSlideshowMediaId = _cursor.getInt(_cursorIndexOfDesignSlideshowMediaId);
                _result.setDesignSlideshowMediaId(_tmpDesignSlideshowMediaId);
                final String _tmpTextOnMedia;
                if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
                    _tmpTextOnMedia = null;
                } else {
                    _tmpTextOnMedia = _cursor.getString(_cursorIndexOfTextOnMedia);
                }
                _result.setTextOnMedia(_tmpTextOnMedia);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                _result.setMediaType(_tmpMediaType);
                final String _tmpMediaName;
                if (_cursor.isNull(_cursorIndexOfMediaName)) {
                    _tmpMediaName = null;
                } else {
                    _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                }
                _result.setMediaName(_tmpMediaName);
                final String _tmpDisplayPosition;
                if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
                    _tmpDisplayPosition = null;
                } else {
                    _tmpDisplayPosition = _cursor.getString(_cursorIndexOfDisplayPosition);
                }
                _result.setDisplayPosition(_tmpDisplayPosition);
                final String _tmpAlignment;
                if (_cursor.isNull(_cursorIndexOfAlignment)) {
                    _tmpAlignment = null;
                } else {
                    _tmpAlignment = _cursor.getString(_cursorIndexOfAlignment);
                }
                _result.setAlignment(_tmpAlignment);
                final int _tmpDesignType;
                _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
                _result.setDesignType(_tmpDesignType);
                final String _tmpIsBackgroundColorApplicable;
                if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
                    _tmpIsBackgroundColorApplicable = null;
                } else {
                    _tmpIsBackgroundColorApplicable = _cursor.getString(_cursorIndexOfIsBackgroundColorApplicable);
                }
                _result.setIsBackgroundColorApplicable(_tmpIsBackgroundColorApplicable);
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null;
                } else {
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                _result.setBackgroundColor(_tmpBackgroundColor);
                final int _tmpSlideshow_interval_time;
                _tmpSlideshow_interval_time = _cursor.getInt(_cursorIndexOfSlideshowIntervalTime);
                _result.setSlideshow_interval_time(_tmpSlideshow_interval_time);
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                _result.setDays(_tmpDays);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                _result.setSequence(_tmpSequence);
                final int _tmpSchedulePlayTimeId;
                _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
                _result.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
                _result.setIntervalTime(_tmpIntervalTime);
            } else {
                // No matching row: callers must handle null here, since this method does not throw
                // in that case.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes the rows of the given schedule and returns how many were removed.
    @Override
    public int deleteBySchedule(int schedule_id) {
        // Makes the suspending-transaction check before acquiring the shared statement, so a
        // failed check leaves nothing to release.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteBySchedIdStatement.acquire();
        int _argIndex = 1;
        // The int id is bound as a long into the only placeholder. For example, 42 becomes 42L and
        // removes every row whose schedule_id compares equal to it.
        _stmt.bindLong(_argIndex, schedule_id);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were removed. When no row has that
            // schedule_id, it returns 0 and the empty transaction still commits.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // Returning from inside try still runs the finally block, so the transaction ends and
            // the statement is released before the count reaches the caller.
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteBySchedIdStatement.release(_stmt);
        }

    }


    /**
     * Returns every SlideshowList row with no filter and no ORDER BY, so the row order is not
     * fixed. An empty table gives an empty list.
     */
    @Override
    public List<SlideshowList> getAll() {
        final java.lang.String _sql = "SELECT * FROM SlideshowList";
        // The query has no placeholders, so it is acquired with an argument count of 0 and nothing
        // is bound before it runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPkIdSlideShowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
            final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
            final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
            final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
            final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
            final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
            final int _cursorIndexOfDesignSlideshowMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_slideshow_media_id");
            final int _cursorIndexOfTextOnMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "text_on_media");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
            final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "media_name");
            final int _cursorIndexOfDisplayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "display_position");
            final int _cursorIndexOfAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "alignment");
            final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
            final int _cursorIndexOfIsBackgroundColorApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_color_applicable");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfSlideshowIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "slideshow_interval_time");
            final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
            final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
            // Every row in the table is loaded into memory here, so the size of the list grows
            // with the size of the table.
            final List<SlideshowList> _result = new ArrayList<SlideshowList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SlideshowList _item;
                _item = new SlideshowList();
                final int _tmpPkIdSlideShowList;
                _tmpPkIdSlideShowList = _cursor.getInt(_cursorIndexOfPkIdSlideShowList);
                _item.setPkIdSlideShowList(_tmpPkIdSlideShowList);
                final String _tmpDesignId;
                if (_cursor.isNull(_cursorIndexOfDesignId)) {
                    _tmpDesignId = null;
                } else {
                    _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
                }
                _item.setDesignId(_tmpDesignId);
                final String _tmpDesignName;
                if (_cursor.isNull(_cursorIndexOfDesignName)) {
                    _tmpDesignName = null;
                } else {
                    _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
                }
                _item.setDesignName(_tmpDesignName);
                final String _tmpPlaylistId;
                if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                }
                _item.setPlaylistId(_tmpPlaylistId);
                final String _tmpPlaylistName;
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }
                _item.setPlaylistName(_tmpPlaylistName);
                final String _tmpScheduleId;
                if (_cursor.isNull(_cursorIndexOfScheduleId)) {
                    _tmpScheduleId = null;
                } else {
                    _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
                }
                _item.setScheduleId(_tmpScheduleId);
                final String _tmpScheduleName;
                if (_cursor.isNull(_cursorIndexOfScheduleName)) {
                    _tmpScheduleName = null;
                } else {
                    _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
                }
                _item.setScheduleName(_tmpScheduleName);
                final int _tmpSubScheduleId;
                _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
                _item.setSubScheduleId(_tmpSubScheduleId);
                final int _tmpDesignSlideshowMediaId;
                _tmpDesignSlideshowMediaId = _cursor.getInt(_cursorIndexOfDesignSlideshowMediaId);
                _item.setDesignSlideshowMediaId(_tmpDesignSlideshowMediaId);
                final String _tmpTextOnMedia;
                if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
                    _tmpTextOnMedia = null;
                } else {
                    _tmpTextOnMedia = _cursor.getString(_cursorIndexOfTextOnMedia);
                }
                _item.setTextOnMedia(_tmpTextOnMedia);
                final String _tmpMediaType;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                }
                _item.setMediaType(_tmpMediaType);
                final String _tmpMediaName;
                if (_cursor.isNull(_cursorIndexOfMediaName)) {
                    _tmpMediaName = null;
                } else {
                    _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                }
                _item.setMediaName(_tmpMediaName);
                final String _tmpDisplayPosition;
                if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
                    _tmpDisplayPosition = null;
                } else {
                    _tmpDisplayPosition = _cursor.getString(_cursorIndexOfDisplayPosition);
                }
                _item.setDisplayPosition(_tmpDisplayPosition);
                final String _tmpAlignment;
                if (_cursor.isNull(_cursorIndexOfAlignment)) {
                    _tmpAlignment = null;
                } else {
                    _tmpAlignment = _cursor.getString(_cursorIndexOfAlignment);
                }
                _item.setAlignment(_tmpAlignment);
                final int _tmpDesignType;
                _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
                _item.setDesignType(_tmpDesignType);
                final String _tmpIsBackgroundColorApplicable;
                if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
                    _tmpIsBackgroundColorApplicable = null;
                } else {
                    _tmpIsBackgroundColorApplicable = _cursor.getString(_cursorIndexOfIsBackgroundColorApplicable);
                }
                _item.setIsBackgroundColorApplicable(_tmpIsBackgroundColorApplicable);
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                    _tmpBackgroundColor = null;
                } else {
                    _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                _item.setBackgroundColor(_tmpBackgroundColor);
                final int _tmpSlideshow_interval_time;
                _tmpSlideshow_interval_time = _cursor.getInt(_cursorIndexOfSlideshowIntervalTime);
                _item.setSlideshow_interval_time(_tmpSlideshow_interval_time);
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                _item.setDays(_tmpDays);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                _item.setSequence(_tmpSequence);
                final int _tmpSchedulePlayTimeId;
                _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
                _item.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
                final int _tmpIntervalTime;
                _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
                _item.setIntervalTime(_tmpIntervalTime);
                _result.add(_item);
            }
            // As in the other readers, the finally block closes the cursor and releases the query
            // after this return.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
