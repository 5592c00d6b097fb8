/*
 * Writes DefaultSlideshowList objects into the DefaultSlideshowList table and reads its rows back
 * as SlideshowList objects, so the type written differs from the type returned. The constructor
 * builds statement objects that hold the SQL text and the positional binding for all twenty
 * columns. insertDefaults and deleteAll each run in their own transaction on the shared __db.
 * getAll and getByDesign use the same column-to-setter mapping, reading either the whole table or
 * only the rows for one playlist and design. Each method asserts it is not called inside a
 * suspending transaction before it touches the database.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drasafen.screen.model.DefaultSlideshowList;
import com.drasafen.screen.model.db.SlideshowList;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultSlideshowListDaoImpl implements SlideshowListDao {
  /**
   * The one database handle behind every adapter, query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE, so a row whose key already exists is overwritten rather than
   * rejected.
   */
  private final EntityInsertionAdapter<DefaultSlideshowList> __insertionAdapterOfCachedSlideshowList;

  private final EntityDeletionOrUpdateAdapter<DefaultSlideshowList> __deletionAdapterOfCachedSlideshowList;

  private final EntityDeletionOrUpdateAdapter<DefaultSlideshowList> __updateAdapterOfCachedSlideshowList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DefaultSlideshowListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Together with the nullif in the SQL, a key of 0 makes a new row with a fresh key, while a
    // key of, say, 7 replaces any existing row 7. So callers can insert new items with a zero key
    // and re-save loaded items unchanged.
    this.__insertionAdapterOfCachedSlideshowList = new EntityInsertionAdapter<DefaultSlideshowList>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero primary key into NULL so that SQLite assigns a new one
        return "INSERT OR REPLACE INTO `DefaultSlideshowList` (`pk_id_slideshow_list`,`design_id`,`playlist_id`,`schedule_id`,`sub_schedule_id`,`design_slideshow_media_id`,`text_on_media`,`media_type`,`media_name`,`display_position`,`alignment`,`design_type`,`is_background_color_applicable`,`background_color`,`slideshow_interval_time`,`interval_time`,`schedule_play_time_id`,`position`,`sequence`,`days`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultSlideshowList value) {
        // Placeholder positions 1 to 20 follow the column list in the SQL text exactly; adding or
        // moving a column means renumbering every later bind in this method and in the update
        // binding.
        stmt.bindLong(1, value.getPk_id_slideshow_list());
        // Each text field binds SQL NULL when its getter returns null, so those columns can hold
        // NULL, and the read methods check isNull before calling getString.
        if (value.getDesignId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignId());
        }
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
        // sub_schedule_id and design_slideshow_media_id are bound as numbers with no null branch,
        // so they always get a value.
        stmt.bindLong(5, value.getSubScheduleId());
        stmt.bindLong(6, value.getDesignSlideshowMediaId());
        if (value.getTextOnMedia() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTextOnMedia());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaType());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaName());
        }
        if (value.getDisplayPosition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPosition());
        }
        if (value.getAlignment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlignment());
        }
        // design_type sits between the text columns but is bound as a number, so the column order
        // here is not grouped by type.
        stmt.bindLong(12, value.getDesignType());
        if (value.getIsBackgroundColorApplicable() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsBackgroundColorApplicable());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBackgroundColor());
        }
        // Columns 15 to 20 are all numeric and bound directly, so none of them is ever stored as
        // NULL by this adapter.
        stmt.bindLong(15, value.getSlideshow_interval_time());
        stmt.bindLong(16, value.getIntervalTime());
        stmt.bindLong(17, value.getSchedulePlayTimeId());
        stmt.bindLong(18, value.getPosition());
        stmt.bindLong(19, value.getSequence());
        stmt.bindLong(20, value.getDays());
      }
    };
    // Matches on pk_id_slideshow_list alone, so only the key of the passed object decides which
    // row is removed.
    this.__deletionAdapterOfCachedSlideshowList = new EntityDeletionOrUpdateAdapter<DefaultSlideshowList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DefaultSlideshowList` WHERE `pk_id_slideshow_list` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultSlideshowList value) {
        stmt.bindLong(1, value.getPk_id_slideshow_list());
      }
    };
    // Binds twenty-one placeholders: twenty for SET in the same order as the insert, and the key
    // again at 21 for the WHERE clause.
    this.__updateAdapterOfCachedSlideshowList = new EntityDeletionOrUpdateAdapter<DefaultSlideshowList>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing the
        // other row, unlike the insert's OR REPLACE.
        return "UPDATE OR ABORT `DefaultSlideshowList` SET `pk_id_slideshow_list` = ?,`design_id` = ?,`playlist_id` = ?,`schedule_id` = ?,`sub_schedule_id` = ?,`design_slideshow_media_id` = ?,`text_on_media` = ?,`media_type` = ?,`media_name` = ?,`display_position` = ?,`alignment` = ?,`design_type` = ?,`is_background_color_applicable` = ?,`background_color` = ?,`slideshow_interval_time` = ?,`interval_time` = ?,`schedule_play_time_id` = ?,`position` = ?,`sequence` = ?,`days` = ? WHERE `pk_id_slideshow_list` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultSlideshowList value) {
        stmt.bindLong(1, value.getPk_id_slideshow_list());
        if (value.getDesignId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesignId());
        }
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
        stmt.bindLong(6, value.getDesignSlideshowMediaId());
        if (value.getTextOnMedia() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTextOnMedia());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMediaType());
        }
        if (value.getMediaName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaName());
        }
        if (value.getDisplayPosition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPosition());
        }
        if (value.getAlignment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlignment());
        }
        stmt.bindLong(12, value.getDesignType());
        if (value.getIsBackgroundColorApplicable() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsBackgroundColorApplicable());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBackgroundColor());
        }
        stmt.bindLong(15, value.getSlideshow_interval_time());
        stmt.bindLong(16, value.getIntervalTime());
        stmt.bindLong(17, value.getSchedulePlayTimeId());
        stmt.bindLong(18, value.getPosition());
        stmt.bindLong(19, value.getSequence());
        stmt.bindLong(20, value.getDays());
        // Binding the same key used at position 1 means the row keeps its key and is found by it.
        stmt.bindLong(21, value.getPk_id_slideshow_list());
      }
    };
    // One compiled DELETE statement is shared and reused between calls; acquire and release must
    // stay paired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DefaultSlideshowList";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because all columns are plain numbers or strings needing no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room throws here if the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it comes back to the shared pool on success or failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipped if the delete throws, in which case endTransaction rolls back and the table keeps
      // its rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SlideshowList> getAll() {
    // Takes no arguments and no ordering, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DefaultSlideshowList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and the null argument gives no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty column indexes are looked up by name once, before the loop; if a column is
      // missing, this throws before any object is built.
      final int _cursorIndexOfPkIdSlideshowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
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
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // Sized to the cursor's row count; an empty table yields an empty list, not null.
      final List<SlideshowList> _result = new ArrayList<SlideshowList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SlideshowList _item;
        // Each row gets a fresh SlideshowList, so returned items share no state with each other.
        _item = new SlideshowList();
        // The key column goes to setPkIdSlideShowList, whose name differs from the column's, so a
        // rename must update this call by hand.
        _item.setPkIdSlideShowList(_cursor.getInt(_cursorIndexOfPkIdSlideshowList));
        // Text columns are checked with isNull first so that a stored NULL reaches the setter as
        // null.
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _item.setDesignId(null);
        } else {
          _item.setDesignId(_cursor.getString(_cursorIndexOfDesignId));
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _item.setPlaylistId(null);
        } else {
          _item.setPlaylistId(_cursor.getString(_cursorIndexOfPlaylistId));
        }
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _item.setScheduleId(null);
        } else {
          _item.setScheduleId(_cursor.getString(_cursorIndexOfScheduleId));
        }
        // Numeric columns are read with getInt and no isNull check, matching the insert, which
        // always stores a value in them.
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setDesignSlideshowMediaId(_cursor.getInt(_cursorIndexOfDesignSlideshowMediaId));
        if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
          _item.setTextOnMedia(null);
        } else {
          _item.setTextOnMedia(_cursor.getString(_cursorIndexOfTextOnMedia));
        }
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.setMediaType(null);
        } else {
          _item.setMediaType(_cursor.getString(_cursorIndexOfMediaType));
        }
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _item.setMediaName(null);
        } else {
          _item.setMediaName(_cursor.getString(_cursorIndexOfMediaName));
        }
        if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
          _item.setDisplayPosition(null);
        } else {
          _item.setDisplayPosition(_cursor.getString(_cursorIndexOfDisplayPosition));
        }
        if (_cursor.isNull(_cursorIndexOfAlignment)) {
          _item.setAlignment(null);
        } else {
          _item.setAlignment(_cursor.getString(_cursorIndexOfAlignment));
        }
        _item.setDesignType(_cursor.getInt(_cursorIndexOfDesignType));
        if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
          _item.setIsBackgroundColorApplicable(null);
        } else {
          _item.setIsBackgroundColorApplicable(_cursor.getString(_cursorIndexOfIsBackgroundColorApplicable));
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _item.setBackgroundColor(null);
        } else {
          _item.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
        }
        // The last six setters mirror insert positions 15 to 20; keeping both lists in the same
        // order makes schema changes easier to check.
        _item.setSlideshow_interval_time(_cursor.getInt(_cursorIndexOfSlideshowIntervalTime));
        _item.setIntervalTime(_cursor.getInt(_cursorIndexOfIntervalTime));
        _item.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setDays(_cursor.getInt(_cursorIndexOfDays));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SlideshowList> getByDesign(final int playlistId, final int designId) {
    final String _sql = "SELECT * FROM DefaultSlideshowList WHERE playlist_id = ? AND design_id = ?";
    // The argument count of 2 must match the number of placeholders in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, designId);
    // The assertion runs after binding but before the query, so a misuse fails before any database
    // access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below repeats getAll's line for line, so a column added to the table must be
      // added in both methods.
      final int _cursorIndexOfPkIdSlideshowList = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_slideshow_list");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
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
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // Sized to the number of matching rows only, not the whole table.
      final List<SlideshowList> _result = new ArrayList<SlideshowList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SlideshowList _item;
        _item = new SlideshowList();
        _item.setPkIdSlideShowList(_cursor.getInt(_cursorIndexOfPkIdSlideshowList));
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _item.setDesignId(null);
        } else {
          _item.setDesignId(_cursor.getString(_cursorIndexOfDesignId));
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _item.setPlaylistId(null);
        } else {
          _item.setPlaylistId(_cursor.getString(_cursorIndexOfPlaylistId));
        }
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _item.setScheduleId(null);
        } else {
          _item.setScheduleId(_cursor.getString(_cursorIndexOfScheduleId));
        }
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setDesignSlideshowMediaId(_cursor.getInt(_cursorIndexOfDesignSlideshowMediaId));
        if (_cursor.isNull(_cursorIndexOfTextOnMedia)) {
          _item.setTextOnMedia(null);
        } else {
          _item.setTextOnMedia(_cursor.getString(_cursorIndexOfTextOnMedia));
        }
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _item.setMediaType(null);
        } else {
          _item.setMediaType(_cursor.getString(_cursorIndexOfMediaType));
        }
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _item.setMediaName(null);
        } else {
          _item.setMediaName(_cursor.getString(_cursorIndexOfMediaName));
        }
        if (_cursor.isNull(_cursorIndexOfDisplayPosition)) {
          _item.setDisplayPosition(null);
        } else {
          _item.setDisplayPosition(_cursor.getString(_cursorIndexOfDisplayPosition));
        }
        if (_cursor.isNull(_cursorIndexOfAlignment)) {
          _item.setAlignment(null);
        } else {
          _item.setAlignment(_cursor.getString(_cursorIndexOfAlignment));
        }
        _item.setDesignType(_cursor.getInt(_cursorIndexOfDesignType));
        if (_cursor.isNull(_cursorIndexOfIsBackgroundColorApplicable)) {
          _item.setIsBackgroundColorApplicable(null);
        } else {
          _item.setIsBackgroundColorApplicable(_cursor.getString(_cursorIndexOfIsBackgroundColorApplicable));
        }
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _item.setBackgroundColor(null);
        } else {
          _item.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
        }
        _item.setSlideshow_interval_time(_cursor.getInt(_cursorIndexOfSlideshowIntervalTime));
        _item.setIntervalTime(_cursor.getInt(_cursorIndexOfIntervalTime));
        _item.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setDays(_cursor.getInt(_cursorIndexOfDays));
        _result.add(_item);
      }
      // The list holds only rows where both playlist_id and design_id equalled the bound values.
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including exceptions thrown
      // while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertDefaults(List<? extends DefaultSlideshowList> slideshows) {
    // Room throws here if the current thread is inside a suspending transaction, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All items share one transaction; with three items whose key is 0, three new rows with fresh
    // keys are committed together. If the second row fails, the first is rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSlideshowList.insert(slideshows);
      // Reached only after every item was inserted; without it, endTransaction rolls back the
      // whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
