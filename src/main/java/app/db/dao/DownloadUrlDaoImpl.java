/*
 * Stores and queries rows of the DownloadURL table through Room. The constructor builds one insert
 * adapter and a set of reusable prepared statements, and each public method then either runs one
 * of those statements inside a transaction or builds a one-off query and maps its cursor rows back
 * into DownloadURL objects. Writes go through beginTransaction, setTransactionSuccessful and
 * endTransaction, so a failure before the success mark rolls the change back. Each query and write
 * method first asserts it is not inside a suspending transaction, and every statement or query
 * acquired here is released in a finally block so the next call can reuse it.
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

import com.drasafen.screen.model.db.DownloadURL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DownloadUrlDao against the RoomDatabase handed to the constructor; all SQL here
 * targets the DownloadURL table, and no field changes after construction, so one instance can
 * serve every call.
 */
public final class DownloadUrlDaoImpl implements DownloadUrlDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;
  /**
   * Writes whole DownloadURL rows, one column per placeholder; both insert and insertAll go
   * through this single adapter.
   */
  private final EntityInsertionAdapter<DownloadURL> __insertionAdapterOfDownloadURL;

  /**
   * Removes a row matched only by its pk_id, so the entity's other fields play no part in the
   * match.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadURL> __deletionAdapterOfDownloadURL;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL string; acquire hands out a cached
   * compiled statement and release gives it back, so every acquire must be paired with a release
   * or later callers get freshly compiled copies.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByImagePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScreenId;

  /**
   * Sets downloadID on every row that shares the bound image_html_path, not on a single row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadId;

  /**
   * Sets download_status and is_completed_download together for every row with the bound path,
   * whatever its schedule or screen.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Same two columns as the status statement, but only where both the path and the schedule_id
   * match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusSchedule;

  public DownloadUrlDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadURL = new EntityInsertionAdapter<DownloadURL>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique key before
        // writing, and nullif turns a pk of 0 into NULL so SQLite assigns a new key. For example,
        // pkId 0 inserts a fresh row, while pkId 7 replaces the stored row with key 7.
        return "INSERT OR REPLACE INTO `DownloadURL` (`pk_id`,`image_html_path`,`priority`,`schedule_id`,`account_device_screens_id`,`download_status`,`downloadID`,`is_html_file`,`account_device_screen_downloading_history_id`,`is_completed_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadURL entity) {
        // Placeholder 1 feeds the nullif above, so an entity that never received a key (pkId 0) is
        // stored as a new row.
        statement.bindLong(1, entity.getPkId());
        // Nullable text fields are bound with bindNull when absent, because bindString does not
        // accept null; the same pattern repeats for every String column below.
        if (entity.getImage_html_path() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage_html_path());
        }
        // Priority, download_status and downloadID are primitives and are always bound as numbers,
        // so these columns never receive NULL from this adapter.
        statement.bindLong(3, entity.getPriority());
        if (entity.getScheduleId() == null) {
          statement.bindNull(4);
        } else {
          // The schedule id is written as text even though several query methods bind their
          // schedule argument as a long.
          statement.bindString(4, entity.getScheduleId());
        }
        if (entity.getAccountDeviceScreensId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAccountDeviceScreensId());
        }
        statement.bindLong(6, entity.getDownload_status());
        statement.bindLong(7, entity.getDownloadID());
        if (entity.getIsHtmlFile() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIsHtmlFile());
        }
        if (entity.getAccountDeviceScreenDownloadingHistoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAccountDeviceScreenDownloadingHistoryId());
        }
        if (entity.getIsCompletedDownload() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIsCompletedDownload());
        }
      }
    };
    // Delete statement whose only placeholder is the primary key taken from the entity.
    this.__deletionAdapterOfDownloadURL = new EntityDeletionOrUpdateAdapter<DownloadURL>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownloadURL` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DownloadURL entity) {
        statement.bindLong(1, entity.getPkId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadURL";
        return _query;
      }
    };
    // Removes every row whose image_html_path equals the bound value; binding NULL removes
    // nothing, because NULL = NULL is not true in SQL.
    this.__preparedStmtOfDeleteByImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadURL WHERE image_html_path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadURL WHERE schedule_id = ?";
        return _query;
      }
    };
    // Deletes by screen id; deleteByScreen binds an int here, while insert writes this column as
    // text.
    this.__preparedStmtOfDeleteByScreenId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadURL WHERE account_device_screens_id = ?";
        return _query;
      }
    };
    // Placeholder 1 is the new downloadID and placeholder 2 the path, matching the SET clause
    // before the WHERE clause.
    this.__preparedStmtOfUpdateDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadURL SET downloadID=? WHERE image_html_path=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadURL SET download_status = ?, is_completed_download = ? WHERE image_html_path=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusSchedule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadURL SET download_status = ?, is_completed_download = ? WHERE image_html_path=? AND schedule_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadURL downloadUrl) {
    // Throws if this thread is inside a suspending (coroutine) transaction, where a blocking
    // transaction would not be allowed.
    __db.assertNotSuspendingTransaction();
    // The row is written inside its own transaction; if the adapter throws, endTransaction runs
    // without the success mark and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadURL.insert(downloadUrl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends DownloadURL> downloadUrls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing row rolls back every row
      // before it; an empty list commits nothing.
      __insertionAdapterOfDownloadURL.insert(downloadUrls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays checked out for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; callers of deleteAll cannot tell whether the
      // table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the rows of the given schedule id and returns how many were removed.
  @Override
  public int deleteBySchedule(final int scheduleId) {
    // The int scheduleId is bound as a
    // long against a column written as text by insert, so a match relies on SQLite's type affinity
    // for that column.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    int _argIndex = 1;
    // No transaction is open yet when the argument is bound; binding only fills the placeholder,
    // and the write itself happens inside the transaction.
    _stmt.bindLong(_argIndex, scheduleId);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, so 0 means no row had that schedule_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  /**
   * Counts rows with download_status 2 whose account_device_screens_id equals the argument,
   * reading the single COUNT value from the first cursor row.
   */
  @Override
  public int getCompletedCount(final String scheduleId) {
    final String _sql = "SELECT COUNT(download_status) FROM DownloadURL WHERE download_status = 2 AND account_device_screens_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and since = NULL never matches, the result is then 0.
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so moveToFirst normally succeeds; the 0 branch only
      // guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the RoomSQLiteQuery is released back to Room's shared
      // pool for reuse by other queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount(final String urlPath) {
    // COUNT on a column counts its non-null values; every matched row has a non-null screen id, so
    // this equals the number of matching rows. For example, three rows with screen id "5" give 3.
    final String _sql = "SELECT COUNT(account_device_screens_id) FROM DownloadURL WHERE account_device_screens_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (urlPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByKeys(final String urlPath, final String scheduleId, final String screenId) {
    // COUNT(*) counts rows that match all three columns at once; a null in any argument makes that
    // comparison fail, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM DownloadURL WHERE schedule_id = ? AND account_device_screens_id = ? AND image_html_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (urlPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlPath);
    }
    _argIndex = 2;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 3;
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadURL> getPending() {
    // SELECT * with GROUP BY returns one row per distinct path, taking the other columns from an
    // arbitrary row of each group. For example, two status-0 rows sharing path "a" under schedules
    // 1 and 2 yield a single entry, and all NULL paths collapse into one group.
    final String _sql = "SELECT * FROM DownloadURL WHERE download_status = 0 GROUP BY image_html_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column, so a schema without one of these names fails here instead of
      // returning half-filled objects.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfImageHtmlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_html_path");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfAccountDeviceScreensId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screens_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadID");
      final int _cursorIndexOfIsHtmlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html_file");
      final int _cursorIndexOfAccountDeviceScreenDownloadingHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screen_downloading_history_id");
      final int _cursorIndexOfIsCompletedDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed_download");
      // The list is presized from the cursor's row count, so adding each mapped row never needs to
      // grow it.
      final List<DownloadURL> _result = new ArrayList<DownloadURL>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadURL _item;
        _item = new DownloadURL();
        final int _tmpPkId;
        // The key is read back as an int, although insert binds it with bindLong.
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpImage_html_path;
        // Each nullable text column is checked with isNull so a stored NULL maps to a null field;
        // the numeric columns are read directly.
        if (_cursor.isNull(_cursorIndexOfImageHtmlPath)) {
          _tmpImage_html_path = null;
        } else {
          _tmpImage_html_path = _cursor.getString(_cursorIndexOfImageHtmlPath);
        }
        _item.setImage_html_path(_tmpImage_html_path);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        final String _tmpAccountDeviceScreensId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreensId)) {
          _tmpAccountDeviceScreensId = null;
        } else {
          _tmpAccountDeviceScreensId = _cursor.getString(_cursorIndexOfAccountDeviceScreensId);
        }
        _item.setAccountDeviceScreensId(_tmpAccountDeviceScreensId);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownload_status(_tmpDownload_status);
        final long _tmpDownloadID;
        // downloadID is read as a long, matching the bindLong used when it is written.
        _tmpDownloadID = _cursor.getLong(_cursorIndexOfDownloadID);
        _item.setDownloadID(_tmpDownloadID);
        final String _tmpIsHtmlFile;
        if (_cursor.isNull(_cursorIndexOfIsHtmlFile)) {
          _tmpIsHtmlFile = null;
        } else {
          _tmpIsHtmlFile = _cursor.getString(_cursorIndexOfIsHtmlFile);
        }
        _item.setIsHtmlFile(_tmpIsHtmlFile);
        final String _tmpAccountDeviceScreenDownloadingHistoryId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId)) {
          _tmpAccountDeviceScreenDownloadingHistoryId = null;
        } else {
          _tmpAccountDeviceScreenDownloadingHistoryId = _cursor.getString(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId);
        }
        _item.setAccountDeviceScreenDownloadingHistoryId(_tmpAccountDeviceScreenDownloadingHistoryId);
        final String _tmpIsCompletedDownload;
        if (_cursor.isNull(_cursorIndexOfIsCompletedDownload)) {
          _tmpIsCompletedDownload = null;
        } else {
          _tmpIsCompletedDownload = _cursor.getString(_cursorIndexOfIsCompletedDownload);
        }
        _item.setIsCompletedDownload(_tmpIsCompletedDownload);
        _result.add(_item);
      }
      // With no matching rows the loop never runs and an empty list is returned, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadURL> getByPath(final String urlPath) {
    // This filters by image_html_path and keeps one arbitrary row per
    // screen id. The result lists, for a file path, each screen that references it.
    final String _sql = "SELECT * FROM DownloadURL WHERE image_html_path = ? GROUP BY account_device_screens_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, which matches no row, so the method returns an empty list.
    if (urlPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfImageHtmlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_html_path");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfAccountDeviceScreensId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screens_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadID");
      final int _cursorIndexOfIsHtmlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html_file");
      final int _cursorIndexOfAccountDeviceScreenDownloadingHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screen_downloading_history_id");
      final int _cursorIndexOfIsCompletedDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed_download");
      // Each cursor row is mapped into a new DownloadURL with the same field-by-field pattern used
      // in getPending.
      final List<DownloadURL> _result = new ArrayList<DownloadURL>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadURL _item;
        _item = new DownloadURL();
        final int _tmpPkId;
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpImage_html_path;
        if (_cursor.isNull(_cursorIndexOfImageHtmlPath)) {
          _tmpImage_html_path = null;
        } else {
          _tmpImage_html_path = _cursor.getString(_cursorIndexOfImageHtmlPath);
        }
        _item.setImage_html_path(_tmpImage_html_path);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        final String _tmpAccountDeviceScreensId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreensId)) {
          _tmpAccountDeviceScreensId = null;
        } else {
          _tmpAccountDeviceScreensId = _cursor.getString(_cursorIndexOfAccountDeviceScreensId);
        }
        _item.setAccountDeviceScreensId(_tmpAccountDeviceScreensId);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownload_status(_tmpDownload_status);
        final long _tmpDownloadID;
        _tmpDownloadID = _cursor.getLong(_cursorIndexOfDownloadID);
        _item.setDownloadID(_tmpDownloadID);
        final String _tmpIsHtmlFile;
        if (_cursor.isNull(_cursorIndexOfIsHtmlFile)) {
          _tmpIsHtmlFile = null;
        } else {
          _tmpIsHtmlFile = _cursor.getString(_cursorIndexOfIsHtmlFile);
        }
        _item.setIsHtmlFile(_tmpIsHtmlFile);
        final String _tmpAccountDeviceScreenDownloadingHistoryId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId)) {
          _tmpAccountDeviceScreenDownloadingHistoryId = null;
        } else {
          _tmpAccountDeviceScreenDownloadingHistoryId = _cursor.getString(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId);
        }
        _item.setAccountDeviceScreenDownloadingHistoryId(_tmpAccountDeviceScreenDownloadingHistoryId);
        final String _tmpIsCompletedDownload;
        if (_cursor.isNull(_cursorIndexOfIsCompletedDownload)) {
          _tmpIsCompletedDownload = null;
        } else {
          _tmpIsCompletedDownload = _cursor.getString(_cursorIndexOfIsCompletedDownload);
        }
        _item.setIsCompletedDownload(_tmpIsCompletedDownload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadURL> getCompletedBySchedule(final int scheduleId) {
    // This returns status-2 rows whose schedule_id equals the int argument. That argument is
    // compared with schedule_id, relying on column affinity for the match.
    final String _sql = "SELECT * FROM DownloadURL WHERE download_status = 2 AND schedule_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound with bindLong before the query runs.
    _statement.bindLong(_argIndex, scheduleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfImageHtmlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_html_path");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfAccountDeviceScreensId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screens_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadID = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadID");
      final int _cursorIndexOfIsHtmlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html_file");
      final int _cursorIndexOfAccountDeviceScreenDownloadingHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screen_downloading_history_id");
      final int _cursorIndexOfIsCompletedDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed_download");
      // Unlike getPending there is no GROUP BY here, so several completed rows with the same path
      // are each returned.
      final List<DownloadURL> _result = new ArrayList<DownloadURL>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadURL _item;
        _item = new DownloadURL();
        final int _tmpPkId;
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpImage_html_path;
        if (_cursor.isNull(_cursorIndexOfImageHtmlPath)) {
          _tmpImage_html_path = null;
        } else {
          _tmpImage_html_path = _cursor.getString(_cursorIndexOfImageHtmlPath);
        }
        _item.setImage_html_path(_tmpImage_html_path);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        final String _tmpAccountDeviceScreensId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreensId)) {
          _tmpAccountDeviceScreensId = null;
        } else {
          _tmpAccountDeviceScreensId = _cursor.getString(_cursorIndexOfAccountDeviceScreensId);
        }
        _item.setAccountDeviceScreensId(_tmpAccountDeviceScreensId);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.setDownload_status(_tmpDownload_status);
        final long _tmpDownloadID;
        _tmpDownloadID = _cursor.getLong(_cursorIndexOfDownloadID);
        _item.setDownloadID(_tmpDownloadID);
        final String _tmpIsHtmlFile;
        if (_cursor.isNull(_cursorIndexOfIsHtmlFile)) {
          _tmpIsHtmlFile = null;
        } else {
          _tmpIsHtmlFile = _cursor.getString(_cursorIndexOfIsHtmlFile);
        }
        _item.setIsHtmlFile(_tmpIsHtmlFile);
        final String _tmpAccountDeviceScreenDownloadingHistoryId;
        if (_cursor.isNull(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId)) {
          _tmpAccountDeviceScreenDownloadingHistoryId = null;
        } else {
          _tmpAccountDeviceScreenDownloadingHistoryId = _cursor.getString(_cursorIndexOfAccountDeviceScreenDownloadingHistoryId);
        }
        _item.setAccountDeviceScreenDownloadingHistoryId(_tmpAccountDeviceScreenDownloadingHistoryId);
        final String _tmpIsCompletedDownload;
        if (_cursor.isNull(_cursorIndexOfIsCompletedDownload)) {
          _tmpIsCompletedDownload = null;
        } else {
          _tmpIsCompletedDownload = _cursor.getString(_cursorIndexOfIsCompletedDownload);
        }
        _item.setIsCompletedDownload(_tmpIsCompletedDownload);
        _result.add(_item);
      }
      // An empty list is returned when no row has status 2 for that schedule.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Changes the status and completion flag of every row whose image_html_path equals urlPath,
   * across all schedules and screens; it reports no row count.
   */
  @Override
  public void updateStatus(final String urlPath, final int status, final String isCompletedDownload) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Arguments are bound in the SQL's placeholder order (status, completion flag, path), not in
    // the order of the method's parameters.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (isCompletedDownload == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isCompletedDownload);
    }
    _argIndex = 3;
    // A null path binds NULL, so no row is updated.
    if (urlPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, urlPath);
    }
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so a path with no rows passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Stores the downloadID for all rows with the path.
   */
  @Override
  public void updateDownloadId(final String urlPath, final long downloadID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadId.acquire();
    int _argIndex = 1;
    // downloadID goes to placeholder 1 and the path to placeholder 2, following the SET-then-WHERE
    // order of the SQL.
    _stmt.bindLong(_argIndex, downloadID);
    _argIndex = 2;
    if (urlPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, urlPath);
    }
    __db.beginTransaction();
    try {
      // Every row sharing the path gets the same downloadID, and a path with no rows changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadId.release(_stmt);
    }
  }

  // Deletes the rows of the given screen id and returns how many were removed.
  @Override
  public int deleteByScreen(final int accountDeviceScreensId) {
    // This deletes rows by account_device_screens_id and returns how many
    // were removed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScreenId.acquire();
    int _argIndex = 1;
    // The int screen id is bound as a long against a column that insert fills with text.
    _stmt.bindLong(_argIndex, accountDeviceScreensId);
    __db.beginTransaction();
    try {
      // The returned count is 0 when no row carried that screen id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScreenId.release(_stmt);
    }
  }

  /**
   * Reports no type converters, since every column in this DAO is bound and read as a long, int,
   * string or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
