/*
 * Maps ReportingLog entities to and from the ReportingLog table of a Room database. The
 * constructor prepares reusable statement helpers once: an insert-or-replace adapter that binds
 * all twenty columns, a delete-by-key adapter, and shared DELETE statements. getAll reads up to
 * 100 rows through a cursor into new entities. deleteAll, insert and insertAll each run inside
 * their own transaction on the same database. Every query and write method first checks that no
 * suspending transaction is active, and releases its cursor or pooled statement in a finally block
 * so a failure does not leak it.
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

import com.drasafen.screen.model.db.ReportingLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportingLogDaoImpl implements ReportingLogDao {
  /**
   * Database that every adapter and shared statement below is bound to; all transactions in this
   * class begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Both insert and insertAll go through this adapter, so a row whose key already exists is
   * overwritten rather than rejected.
   */
  private final EntityInsertionAdapter<ReportingLog> __insertionAdapterOfReportingLog;

  /**
   * Removes one entity by its pk_id; the other fields of the passed entity play no part in the
   * match.
   */
  private final EntityDeletionOrUpdateAdapter<ReportingLog> __deletionAdapterOfReportingLog;

  /**
   * SharedSQLiteStatement compiles its query on the first acquire and hands the same compiled
   * statement back while it is not in use, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReportingLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportingLog = new EntityInsertionAdapter<ReportingLog>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a pkId of 0 into NULL, which for an integer primary key lets SQLite pick a
        // new key; any other pkId targets that exact key, and OR REPLACE overwrites the row
        // already holding it.
        return "INSERT OR REPLACE INTO `ReportingLog` (`pk_id`,`device_id`,`organization_id`,`account_id`,`device_name`,`device_unique_id`,`device_link_code`,`device_time`,`device_status`,`design_id`,`design_name`,`playlist_id`,`playlist_name`,`schedule_id`,`schedule_name`,`screen_id`,`time_interval`,`package_name`,`file_name`,`account_media_library_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ReportingLog value) {
        // Positions 1 to 20 follow the column list in the INSERT string, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getPkId());
        // Null strings go through bindNull because bindString does not accept null; the same
        // pattern repeats for every text column below.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganizationId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getDeviceUniqueId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceUniqueId());
        }
        if (value.getDeviceLinkCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceLinkCode());
        }
        if (value.getDeviceTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTime());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceStatus());
        }
        if (value.getDesignId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesignId());
        }
        if (value.getDesignName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesignName());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlaylistId());
        }
        if (value.getPlaylistName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlaylistName());
        }
        // getSchedulerId supplies the schedule_id column; the getter name and the column name
        // differ.
        if (value.getSchedulerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSchedulerId());
        }
        if (value.getScheduleName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getScheduleName());
        }
        if (value.getScreenId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getScreenId());
        }
        if (value.getTimeInterval() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimeInterval());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPackageName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFileName());
        }
        if (value.getAccountMediaLibraryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountMediaLibraryId());
        }
      }
    };
    this.__deletionAdapterOfReportingLog = new EntityDeletionOrUpdateAdapter<ReportingLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReportingLog` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ReportingLog value) {
        // Only the key is bound, so an entity passed for deletion needs nothing but a correct
        // pkId.
        stmt.bindLong(1, value.getPkId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportingLog WHERE pk_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReportingLog";
        return _query;
      }
    };
  }

  /**
   * No column needs a type converter, because every value is bound and read as a plain number or
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ReportingLog> getAll() {
    // LIMIT 100 caps the result; with no ORDER BY, SQLite decides which 100 rows come back when
    // the table holds more.
    final String _sql = "SELECT * FROM ReportingLog LIMIT 100";
    // Zero bind arguments; the query object comes from a pool and goes back to it through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a schema mismatch fails here rather than midway through the rows.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDeviceUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_unique_id");
      final int _cursorIndexOfDeviceLinkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_link_code");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfSchedulerId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfTimeInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "time_interval");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAccountMediaLibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_media_library_id");
      // getCount sizes the list up front; an empty table yields an empty list, not null.
      final List<ReportingLog> _result = new ArrayList<ReportingLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReportingLog _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceUniqueId;
        if (_cursor.isNull(_cursorIndexOfDeviceUniqueId)) {
          _tmpDeviceUniqueId = null;
        } else {
          _tmpDeviceUniqueId = _cursor.getString(_cursorIndexOfDeviceUniqueId);
        }
        final String _tmpDeviceLinkCode;
        if (_cursor.isNull(_cursorIndexOfDeviceLinkCode)) {
          _tmpDeviceLinkCode = null;
        } else {
          _tmpDeviceLinkCode = _cursor.getString(_cursorIndexOfDeviceLinkCode);
        }
        final String _tmpDeviceTime;
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDeviceTime = null;
        } else {
          _tmpDeviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDesignId;
        if (_cursor.isNull(_cursorIndexOfDesignId)) {
          _tmpDesignId = null;
        } else {
          _tmpDesignId = _cursor.getString(_cursorIndexOfDesignId);
        }
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final String _tmpSchedulerId;
        if (_cursor.isNull(_cursorIndexOfSchedulerId)) {
          _tmpSchedulerId = null;
        } else {
          _tmpSchedulerId = _cursor.getString(_cursorIndexOfSchedulerId);
        }
        final String _tmpScheduleName;
        if (_cursor.isNull(_cursorIndexOfScheduleName)) {
          _tmpScheduleName = null;
        } else {
          _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
        }
        final String _tmpScreenId;
        if (_cursor.isNull(_cursorIndexOfScreenId)) {
          _tmpScreenId = null;
        } else {
          _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        }
        final String _tmpTimeInterval;
        if (_cursor.isNull(_cursorIndexOfTimeInterval)) {
          _tmpTimeInterval = null;
        } else {
          _tmpTimeInterval = _cursor.getString(_cursorIndexOfTimeInterval);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpAccountMediaLibraryId;
        if (_cursor.isNull(_cursorIndexOfAccountMediaLibraryId)) {
          _tmpAccountMediaLibraryId = null;
        } else {
          _tmpAccountMediaLibraryId = _cursor.getString(_cursorIndexOfAccountMediaLibraryId);
        }
        // The constructor receives account_media_library_id before file_name, the reverse of their
        // column order, so any change to the constructor's parameter order must be mirrored here.
        _item = new ReportingLog(_tmpDeviceId,_tmpOrganizationId,_tmpAccountId,_tmpDeviceName,_tmpDeviceUniqueId,_tmpDeviceLinkCode,_tmpDeviceTime,_tmpDeviceStatus,_tmpDesignId,_tmpDesignName,_tmpPlaylistId,_tmpPlaylistName,_tmpSchedulerId,_tmpScheduleName,_tmpScreenId,_tmpTimeInterval,_tmpPackageName,_tmpAccountMediaLibraryId,_tmpFileName);
        // pk_id is not a constructor parameter, so it is set after the entity is built.
        _item.setPkId(_cursor.getInt(_cursorIndexOfPkId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally means a mapping exception still
      // returns both resources.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Fails fast if a suspending transaction is active on this database, before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is acquired before the transaction begins and released after it ends; if
    // setTransactionSuccessful is not reached, endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so callers learn nothing about how many logs were
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Stores the given logs in one transaction.
  @Override
  public void insertAll(final List<? extends ReportingLog> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn; a failure on any element skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the list. An empty
      // list commits an empty transaction.
      __insertionAdapterOfReportingLog.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ReportingLog item) {
    // Same transaction wrapping as insertAll, applied to a single entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A pkId of 0 is stored as NULL through the nullif in the INSERT, while a nonzero pkId
      // replaces any existing row with that key.
      __insertionAdapterOfReportingLog.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
