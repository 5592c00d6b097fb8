/*
 * Stores and reads DesignList objects as rows of the DesignList table through Room. The
 * constructor builds reusable adapters and statements that the methods borrow: an insert adapter
 * used by insertAll, update and delete-by-did adapters, and two shared delete statements used by
 * deleteBySchedule and deleteAll. Writes run inside a transaction that is marked successful only
 * after the statement returns, so an exception leaves it unmarked and it is rolled back. Reads
 * bind their arguments into a pooled RoomSQLiteQuery, walk the cursor, and copy each column into a
 * new DesignList through its setters. Each path closes its cursor and returns its statement in a
 * finally block, so a failing query does not leak it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasafen.screen.model.db.DesignList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DesignDao on top of one RoomDatabase, and every SQL string and binding here names the
 * same thirteen DesignList columns in the same order.
 */
public final class DesignListDaoImpl implements DesignDao {
  /**
   * Database shared by all adapters and queries below; each method checks it, runs transactions on
   * it and queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole DesignList objects with INSERT OR REPLACE; insertAll is its only caller here.
   */
  private final EntityInsertionAdapter<DesignList> __insertionAdapterOfDesignList;

  /**
   * Deletes a row matched by its did key alone; the other columns of the object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DesignList> __deletionAdapterOfDesignList;

  /**
   * Rewrites all thirteen columns of the row whose did matches the object's did.
   */
  private final EntityDeletionOrUpdateAdapter<DesignList> __updateAdapterOfDesignList;

  /**
   * Compiled once and reused; deletes by schedule_id rather than by did, and deleteBySchedule is
   * the method that uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Compiled once and reused by deleteAll to empty the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter up front, and each one keeps a reference to the database for when its
   * statement is first compiled.
   */
  public DesignListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDesignList = new EntityInsertionAdapter<DesignList>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a did of 0 into NULL, so an object whose key was never set is not stored
        // under key 0; OR REPLACE means a row that conflicts on a unique key is deleted and the
        // new row takes its place.
        return "INSERT OR REPLACE INTO `DesignList` (`did`,`design_id`,`playlist_id`,`schedule_id`,`sub_schedule_id`,`design_name`,`design_description`,`design_type`,`uploaded_html`,`is_background_media`,`interval_time`,`schedule_play_time_id`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DesignList value) {
        // Parameter indexes follow the column list in the SQL exactly, so adding or reordering a
        // column means changing both the string and every bind index below.
        statement.bindLong(1, value.getDid());
        statement.bindLong(2, value.getDesignId());
        // Nullable String fields are bound as SQL NULL instead of passing null to bindString, and
        // the five int fields need no such check.
        if (value.getPlaylistId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPlaylistId());
        }
        if (value.getScheduleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getScheduleId());
        }
        // Int fields are widened to long because the statement only offers bindLong for integers.
        statement.bindLong(5, value.getSubScheduleId());
        if (value.getDesignName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDesignName());
        }
        if (value.getDesignDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDesignDescription());
        }
        statement.bindLong(8, value.getDesignType());
        if (value.getUploadedHtml() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUploadedHtml());
        }
        if (value.getIsBackgroundMedia() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getIsBackgroundMedia());
        }
        if (value.getIntervalTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIntervalTime());
        }
        statement.bindLong(12, value.getSchedulePlayTimeId());
        statement.bindLong(13, value.getSequence());
      }
    };
    // Only the did is bound, so two objects with the same did delete the same row whatever their
    // other fields hold.
    this.__deletionAdapterOfDesignList = new EntityDeletionOrUpdateAdapter<DesignList>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key column only; if no row has that did, nothing is deleted.
        return "DELETE FROM `DesignList` WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DesignList value) {
        statement.bindLong(1, value.getDid());
      }
    };
    // OR ABORT makes a constraint conflict fail this statement and undo its own changes, unlike
    // the REPLACE used for inserts.
    this.__updateAdapterOfDesignList = new EntityDeletionOrUpdateAdapter<DesignList>(__db) {
      @Override
      public String createQuery() {
        // did appears both in SET and in WHERE, so the row is found and rewritten with the same
        // key; changing the key through this adapter is not possible.
        return "UPDATE OR ABORT `DesignList` SET `did` = ?,`design_id` = ?,`playlist_id` = ?,`schedule_id` = ?,`sub_schedule_id` = ?,`design_name` = ?,`design_description` = ?,`design_type` = ?,`uploaded_html` = ?,`is_background_media` = ?,`interval_time` = ?,`schedule_play_time_id` = ?,`sequence` = ? WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DesignList value) {
        // Binding order mirrors the insert adapter for the first thirteen parameters, so both must
        // be kept in step with the SQL.
        statement.bindLong(1, value.getDid());
        statement.bindLong(2, value.getDesignId());
        if (value.getPlaylistId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPlaylistId());
        }
        if (value.getScheduleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getScheduleId());
        }
        statement.bindLong(5, value.getSubScheduleId());
        if (value.getDesignName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDesignName());
        }
        if (value.getDesignDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDesignDescription());
        }
        statement.bindLong(8, value.getDesignType());
        if (value.getUploadedHtml() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUploadedHtml());
        }
        if (value.getIsBackgroundMedia() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getIsBackgroundMedia());
        }
        if (value.getIntervalTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIntervalTime());
        }
        statement.bindLong(12, value.getSchedulePlayTimeId());
        statement.bindLong(13, value.getSequence());
        // Fourteenth parameter fills the WHERE clause with the same did that was set in position
        // 1.
        statement.bindLong(14, value.getDid());
      }
    };
    // The query deletes by schedule_id, matching every row of a schedule, not a single row by id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DesignList WHERE schedule_id = ?";
        return _query;
      }
    };
    // No WHERE clause, so every row goes; the statement takes no parameters.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DesignList";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here is bound and read as a plain integer or
   * String, and no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<? extends DesignList> designList) {
    // Rejects calls made inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so either all rows are written or, if an insert
    // throws, none of them are kept.
    __db.beginTransaction();
    try {
      // Runs the insert statement once per element; an empty list starts and commits a transaction
      // with no writes.
      __insertionAdapterOfDesignList.insert(designList);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise, and runs even
      // when insert throws.
      __db.endTransaction();
    }
  }

  // Deletes every row of the given schedule and returns how many rows were removed.
  @Override
  public int deleteBySchedule(int scheduledId) {
    // Same guard as insertAll, made before the shared statement is borrowed.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must go back through release in the
    // finally block or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int schedule id is bound as a long into the single parameter of the schedule_id filter.
    _stmt.bindLong(_argIndex, scheduledId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE touched, for example 3 when
      // three rows carry that schedule_id and 0 when none do.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while still in use.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind, so the statement runs as compiled.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row matching all five filters at once, or an empty list when none match; each
   * argument is bound as a long in the order of the placeholders.
   */
  @Override
  public List<DesignList> getByPlaylist(int playlistId, long scheduleId, long subScheduleId,
      int schedulePlayTimeId, int sequence) {
    final String _sql = "SELECT * FROM DesignList WHERE playlist_id = ? AND schedule_id = ? AND sub_schedule_id = ? AND schedule_play_time_id = ? AND sequence = ?";
    // Takes a pooled query with room for five parameters, which must be given back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subScheduleId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, schedulePlayTimeId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sequence);
    // The guard runs after binding but before the cursor is opened, so a rejected call touches no
    // data.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfDesignDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "design_description");
      final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
      final int _cursorIndexOfUploadedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_html");
      final int _cursorIndexOfIsBackgroundMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_media");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      // The list is sized from the row count so it does not regrow while rows are added.
      final List<DesignList> _result = new ArrayList<DesignList>(_cursor.getCount());
      // Each pass builds a fresh DesignList, so no returned objects share state.
      while (_cursor.moveToNext()) {
        final DesignList _item;
        _item = new DesignList();
        final int _tmpDid;
        // Integer columns are read without a null check, since their fields are ints that cannot
        // hold null.
        _tmpDid = _cursor.getInt(_cursorIndexOfDid);
        _item.setDid(_tmpDid);
        final int _tmpDesignId;
        _tmpDesignId = _cursor.getInt(_cursorIndexOfDesignId);
        _item.setDesignId(_tmpDesignId);
        final String _tmpPlaylistId;
        // String columns are checked for NULL first so the field gets a real null rather than
        // whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        final int _tmpSubScheduleId;
        _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
        _item.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _item.setDesignName(_tmpDesignName);
        final String _tmpDesignDescription;
        if (_cursor.isNull(_cursorIndexOfDesignDescription)) {
          _tmpDesignDescription = null;
        } else {
          _tmpDesignDescription = _cursor.getString(_cursorIndexOfDesignDescription);
        }
        _item.setDesignDescription(_tmpDesignDescription);
        final int _tmpDesignType;
        _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
        _item.setDesignType(_tmpDesignType);
        final String _tmpUploadedHtml;
        if (_cursor.isNull(_cursorIndexOfUploadedHtml)) {
          _tmpUploadedHtml = null;
        } else {
          _tmpUploadedHtml = _cursor.getString(_cursorIndexOfUploadedHtml);
        }
        _item.setUploadedHtml(_tmpUploadedHtml);
        final String _tmpIsBackgroundMedia;
        if (_cursor.isNull(_cursorIndexOfIsBackgroundMedia)) {
          _tmpIsBackgroundMedia = null;
        } else {
          _tmpIsBackgroundMedia = _cursor.getString(_cursorIndexOfIsBackgroundMedia);
        }
        _item.setIsBackgroundMedia(_tmpIsBackgroundMedia);
        final String _tmpIntervalTime;
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _tmpIntervalTime = null;
        } else {
          _tmpIntervalTime = _cursor.getString(_cursorIndexOfIntervalTime);
        }
        _item.setIntervalTime(_tmpIntervalTime);
        final int _tmpSchedulePlayTimeId;
        _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
        _item.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        _result.add(_item);
      }
      // Returned list is empty, not null, when no row matched.
      return _result;
    } finally {
      // Cursor and pooled query are freed on every exit, including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by design_id and returns null when none matches; with several matches only
   * the first row the cursor returns is used.
   */
  @Override
  public DesignList getByDesignId(String designId) {
    final String _sql = "SELECT * FROM DesignList WHERE design_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since "= NULL" is never true in SQL, that lookup returns no row
    // and the method returns null.
    if (designId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, designId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfDesignDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "design_description");
      final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
      final int _cursorIndexOfUploadedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_html");
      final int _cursorIndexOfIsBackgroundMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_media");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final DesignList _result;
      // moveToFirst reads the first row only; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DesignList();
        final int _tmpDid;
        _tmpDid = _cursor.getInt(_cursorIndexOfDid);
        _result.setDid(_tmpDid);
        final int _tmpDesignId;
        _tmpDesignId = _cursor.getInt(_cursorIndexOfDesignId);
        _result.setDesignId(_tmpDesignId);
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        final int _tmpSubScheduleId;
        _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _result.setDesignName(_tmpDesignName);
        final String _tmpDesignDescription;
        if (_cursor.isNull(_cursorIndexOfDesignDescription)) {
          _tmpDesignDescription = null;
        } else {
          _tmpDesignDescription = _cursor.getString(_cursorIndexOfDesignDescription);
        }
        _result.setDesignDescription(_tmpDesignDescription);
        final int _tmpDesignType;
        _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
        _result.setDesignType(_tmpDesignType);
        final String _tmpUploadedHtml;
        if (_cursor.isNull(_cursorIndexOfUploadedHtml)) {
          _tmpUploadedHtml = null;
        } else {
          _tmpUploadedHtml = _cursor.getString(_cursorIndexOfUploadedHtml);
        }
        _result.setUploadedHtml(_tmpUploadedHtml);
        final String _tmpIsBackgroundMedia;
        if (_cursor.isNull(_cursorIndexOfIsBackgroundMedia)) {
          _tmpIsBackgroundMedia = null;
        } else {
          _tmpIsBackgroundMedia = _cursor.getString(_cursorIndexOfIsBackgroundMedia);
        }
        _result.setIsBackgroundMedia(_tmpIsBackgroundMedia);
        final String _tmpIntervalTime;
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _tmpIntervalTime = null;
        } else {
          _tmpIntervalTime = _cursor.getString(_cursorIndexOfIntervalTime);
        }
        _result.setIntervalTime(_tmpIntervalTime);
        final int _tmpSchedulePlayTimeId;
        _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
        _result.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
      } else {
        // No row matched, so the caller gets null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns uploaded_html of one row for the schedule; LIMIT 1 stops after the first match.
   */
  @Override
  public String getHtmlUrl(int scheduleId) {
    final String _sql = "SELECT uploaded_html FROM DesignList WHERE schedule_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is safe because the query selects a single column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // Null here and null from a NULL column look the same to the caller, so "no row" and "row
        // without HTML" cannot be told apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the row matching all three keys, or returns null; with several matches only the first is
   * used.
   */
  @Override
  public DesignList findByKeys(String playlistId, String scheduleId, String designId) {
    final String _sql = "SELECT * FROM DesignList WHERE playlist_id = ? AND schedule_id = ? AND design_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each null key binds NULL, which makes its equality test never true, so any null argument
    // leads to a null result.
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 3;
    if (designId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, designId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfDesignDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "design_description");
      final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
      final int _cursorIndexOfUploadedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_html");
      final int _cursorIndexOfIsBackgroundMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_media");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final DesignList _result;
      // Mapping from here on is the same column-by-column copy as in getByDesignId, so a column
      // change must be mirrored in all three readers.
      if (_cursor.moveToFirst()) {
        _result = new DesignList();
        final int _tmpDid;
        _tmpDid = _cursor.getInt(_cursorIndexOfDid);
        _result.setDid(_tmpDid);
        final int _tmpDesignId;
        _tmpDesignId = _cursor.getInt(_cursorIndexOfDesignId);
        _result.setDesignId(_tmpDesignId);
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        final int _tmpSubScheduleId;
        _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _result.setDesignName(_tmpDesignName);
        final String _tmpDesignDescription;
        if (_cursor.isNull(_cursorIndexOfDesignDescription)) {
          _tmpDesignDescription = null;
        } else {
          _tmpDesignDescription = _cursor.getString(_cursorIndexOfDesignDescription);
        }
        _result.setDesignDescription(_tmpDesignDescription);
        final int _tmpDesignType;
        _tmpDesignType = _cursor.getInt(_cursorIndexOfDesignType);
        _result.setDesignType(_tmpDesignType);
        final String _tmpUploadedHtml;
        if (_cursor.isNull(_cursorIndexOfUploadedHtml)) {
          _tmpUploadedHtml = null;
        } else {
          _tmpUploadedHtml = _cursor.getString(_cursorIndexOfUploadedHtml);
        }
        _result.setUploadedHtml(_tmpUploadedHtml);
        final String _tmpIsBackgroundMedia;
        if (_cursor.isNull(_cursorIndexOfIsBackgroundMedia)) {
          _tmpIsBackgroundMedia = null;
        } else {
          _tmpIsBackgroundMedia = _cursor.getString(_cursorIndexOfIsBackgroundMedia);
        }
        _result.setIsBackgroundMedia(_tmpIsBackgroundMedia);
        final String _tmpIntervalTime;
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _tmpIntervalTime = null;
        } else {
          _tmpIntervalTime = _cursor.getString(_cursorIndexOfIntervalTime);
        }
        _result.setIntervalTime(_tmpIntervalTime);
        final int _tmpSchedulePlayTimeId;
        _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
        _result.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
      } else {
        // Same null result as getByDesignId when no row meets all three conditions.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
