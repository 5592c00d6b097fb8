/*
 * Reads and writes ScheduleDetail rows keyed by schedule_id in a Room database. Inserts replace
 * existing rows with the same key. Reads return either the list of all ids or a single entity.
 * Deletes clear the whole table or remove one schedule. Each write runs in its own transaction,
 * and each read releases its cursor and pooled query in a finally block.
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

import com.drasafen.screen.model.db.ScheduleDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleDetailDaoImpl implements ScheduleDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleDetail> __insertionAdapterOfScheduleDetail;

  private final EntityDeletionOrUpdateAdapter<ScheduleDetail> __deletionAdapterOfScheduleDetail;

  /**
   * Binds schedule_id twice, once as the new value and once in the WHERE clause, so an update
   * keeps the row on its existing key.
   */
  private final EntityDeletionOrUpdateAdapter<ScheduleDetail> __updateAdapterOfScheduleDetail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSchedulesById;

  public ScheduleDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleDetail = new EntityInsertionAdapter<ScheduleDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, which leaves the key to SQLite if schedule_id is an
        // integer primary key; a nonzero id replaces any row already holding it.
        return "INSERT OR REPLACE INTO `ScheduleDetail` (`schedule_id`,`schedule_name`,`schedule_description`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleDetail value) {
        stmt.bindLong(1, value.getScheduleId());
        if (value.getScheduleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleName());
        }
        if (value.getScheduleDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScheduleDescription());
        }
      }
    };
    this.__deletionAdapterOfScheduleDetail = new EntityDeletionOrUpdateAdapter<ScheduleDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleDetail` WHERE `schedule_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleDetail value) {
        stmt.bindLong(1, value.getScheduleId());
      }
    };
    this.__updateAdapterOfScheduleDetail = new EntityDeletionOrUpdateAdapter<ScheduleDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and surface as an exception
        // instead of replacing a row.
        return "UPDATE OR ABORT `ScheduleDetail` SET `schedule_id` = ?,`schedule_name` = ?,`schedule_description` = ? WHERE `schedule_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleDetail value) {
        stmt.bindLong(1, value.getScheduleId());
        if (value.getScheduleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleName());
        }
        if (value.getScheduleDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScheduleDescription());
        }
        // Position 4 is the WHERE key and carries the same id as position 1.
        stmt.bindLong(4, value.getScheduleId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleDetail";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSchedulesById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleDetail WHERE schedule_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Integer> getScheduleIds() {
    final String _sql = "SELECT schedule_id FROM ScheduleDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is schedule_id, the only selected column, so no name lookup is needed.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null element in the list, so callers that unbox the elements must
        // allow for null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Deletes the schedule with the given id and returns the number of removed rows.
  @Override
  public int deleteBySchedule(final int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchedulesById.acquire();
    int _argIndex = 1;
    // The int id is bound as a number at the single placeholder of the shared DELETE.
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: 0 when no schedule has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSchedulesById.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends ScheduleDetail> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped, so the whole batch is rolled
      // back together.
      __insertionAdapterOfScheduleDetail.insert(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleDetail getById(final int value) {
    final String _sql = "SELECT * FROM ScheduleDetail WHERE schedule_id=?";
    // One argument slot, filled at position 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
      final int _cursorIndexOfScheduleDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_description");
      final ScheduleDetail _result;
      // Only the first row is read; when no row matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleDetail();
        // schedule_id is read with no null check, unlike the two text columns that follow.
        _result.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        final String _tmpScheduleName;
        if (_cursor.isNull(_cursorIndexOfScheduleName)) {
          _tmpScheduleName = null;
        } else {
          _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
        }
        _result.setScheduleName(_tmpScheduleName);
        final String _tmpScheduleDescription;
        if (_cursor.isNull(_cursorIndexOfScheduleDescription)) {
          _tmpScheduleDescription = null;
        } else {
          _tmpScheduleDescription = _cursor.getString(_cursorIndexOfScheduleDescription);
        }
        _result.setScheduleDescription(_tmpScheduleDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
