/*
 * Stores and reads AppLogList rows through Room: an insert, a delete by key, a delete of the whole
 * table, and a lookup by device_unique_id. The constructor builds the insertion adapter and both
 * delete statements once. Each method then reuses them against the same RoomDatabase. Every write
 * runs in its own transaction and commits only after setTransactionSuccessful. The read fills a
 * pooled query, copies each cursor row into a new AppLogList, and then closes the cursor and
 * returns the query to its pool. String fields map between Java null and SQL NULL in both
 * directions.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasafen.screen.model.db.AppLogList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AppLogDao over the RoomDatabase given to the constructor. Every statement object is
 * created once there and kept for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppLogListDaoImpl implements AppLogDao {
  // Database that every statement, query and transaction below goes through. The three statement
  // holders are bound to this same instance.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for all ten columns. Within this class only insert calls it.
  private final EntityInsertionAdapter<AppLogList> __insertionAdapterOfAppLogList;

  // One compiled DELETE by pk_id, handed out by acquire and returned by release, so repeated calls
  // avoid recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppLogListDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppLogList = new EntityInsertionAdapter<AppLogList>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a key or unique constraint instead of
        // failing. nullif(?, 0) sends a pk_id of 0 as NULL, so an entity whose key was never set
        // is not stored under key 0. For an INTEGER PRIMARY KEY column the database then assigns
        // the key. Example: pkId 0 binds NULL and gets a new row; pkId 7 replaces any existing row
        // 7.
        return "INSERT OR REPLACE INTO `AppLogList` (`pk_id`,`account_devices_id`,`account_id`,`device_name`,`device_passcode`,`device_unique_id`,`device_link_code`,`device_token`,`device_time`,`device_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppLogList entity) {
        // Placeholder numbers follow the column list in the INSERT, from 1 for pk_id to 10 for
        // device_status. Each String field gets bindNull when it is null, because Android's
        // bindString does not accept null.
        statement.bindLong(1, entity.getPkId());
        if (entity.getAccountDevicesId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountDevicesId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceName());
        }
        if (entity.getDevicePasscode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDevicePasscode());
        }
        if (entity.getDeviceUniqueId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDeviceUniqueId());
        }
        if (entity.getDeviceLinkCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeviceLinkCode());
        }
        if (entity.getDeviceToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDeviceToken());
        }
        if (entity.getDeviceTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceTime());
        }
        if (entity.getDeviceStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDeviceStatus());
        }
      }
    };
    // Single placeholder for pk_id; deleteById binds it again on every call before executing.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AppLogList WHERE pk_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AppLogList";
        return _query;
      }
    };
  }

  // Returns an empty list because no type converters are needed: every mapped field is read or
  // bound directly as a String or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AppLogList applog) {
    // insert writes one entity in its own transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back. A row with the
    // same key is replaced rather than rejected.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppLogList.insert(applog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. It has to go back through release in the
    // finally block so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; the int id widens to a long. An id with no matching row
    // deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction and also runs when the delete throws, so the shared
      // statement is never left checked out.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every AppLogList row with one statement. On an empty table it simply deletes zero
    // rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppLogList> getByDeviceUniqueId(final String deviceUniqueId) {
    // The argument is matched against device_unique_id.
    final String _sql = "SELECT * FROM AppLogList WHERE device_unique_id = ?";
    // Takes a pooled query object sized for one argument. The finally block at the end releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because NULL = NULL is never true in SQL, a null id always
    // yields an empty list rather than the rows whose device_unique_id is missing.
    if (deviceUniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceUniqueId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. If a column is absent from
      // the result, the call throws instead of reading the wrong column.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfAccountDevicesId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_devices_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDevicePasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_passcode");
      final int _cursorIndexOfDeviceUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_unique_id");
      final int _cursorIndexOfDeviceLinkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "device_link_code");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      // Pre-sizes the list to the row count. No match gives an empty list, never null.
      final List<AppLogList> _result = new ArrayList<AppLogList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppLogList _item;
        _item = new AppLogList();
        // pk_id is read with getInt even though insert binds it as a long.
        _item.setPkId(_cursor.getInt(_cursorIndexOfPkId));
        final String _tmpAccountDevicesId;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null on the entity.
        if (_cursor.isNull(_cursorIndexOfAccountDevicesId)) {
          _tmpAccountDevicesId = null;
        } else {
          _tmpAccountDevicesId = _cursor.getString(_cursorIndexOfAccountDevicesId);
        }
        _item.setAccountDevicesId(_tmpAccountDevicesId);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDevicePasscode;
        if (_cursor.isNull(_cursorIndexOfDevicePasscode)) {
          _tmpDevicePasscode = null;
        } else {
          _tmpDevicePasscode = _cursor.getString(_cursorIndexOfDevicePasscode);
        }
        _item.setDevicePasscode(_tmpDevicePasscode);
        final String _tmpDeviceUniqueId;
        if (_cursor.isNull(_cursorIndexOfDeviceUniqueId)) {
          _tmpDeviceUniqueId = null;
        } else {
          _tmpDeviceUniqueId = _cursor.getString(_cursorIndexOfDeviceUniqueId);
        }
        _item.setDeviceUniqueId(_tmpDeviceUniqueId);
        final String _tmpDeviceLinkCode;
        if (_cursor.isNull(_cursorIndexOfDeviceLinkCode)) {
          _tmpDeviceLinkCode = null;
        } else {
          _tmpDeviceLinkCode = _cursor.getString(_cursorIndexOfDeviceLinkCode);
        }
        _item.setDeviceLinkCode(_tmpDeviceLinkCode);
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        _item.setDeviceToken(_tmpDeviceToken);
        final String _tmpDeviceTime;
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDeviceTime = null;
        } else {
          _tmpDeviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        _item.setDeviceTime(_tmpDeviceTime);
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        _item.setDeviceStatus(_tmpDeviceStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if mapping throws. The query
      // object must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }
}
