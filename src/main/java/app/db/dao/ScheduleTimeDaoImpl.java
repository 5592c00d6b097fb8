/*
 * Stores and looks up ScheduleTime rows, each a time window from from_time to to_time on a days
 * value for a schedule or sub-schedule, with schedule_play_time_id as the key that deletes and
 * updates match on. Writes replace conflicting rows and each runs in its own transaction;
 * deleteBySchedule removes every window of one schedule_id. The three finder methods bind their
 * arguments, run a SELECT, and turn only the first matching row into a ScheduleTime, returning
 * null when nothing matches. Times are bound as strings, so the BETWEEN checks order them as text:
 * "9:00" sorts after "10:00", so every time must share one zero-padded format.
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

import com.drasafen.screen.model.db.ScheduleTime;

import java.util.Collections;
import java.util.List;

public final class ScheduleTimeDaoImpl implements ScheduleTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleTime> __insertionAdapterOfScheduleTime;

  /**
   * Deletes by schedule_play_time_id, binding only that key from the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<ScheduleTime> __deletionAdapterOfScheduleTime;

  private final EntityDeletionOrUpdateAdapter<ScheduleTime> __updateAdapterOfScheduleTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Prepares a DELETE of every row with a given schedule_id, which deleteBySchedule uses.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeById;

  public ScheduleTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleTime = new EntityInsertionAdapter<ScheduleTime>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: schedule_play_time_id is inserted as given, so each entity must carry
        // its own key, and a row conflicting with it is replaced.
        return "INSERT OR REPLACE INTO `ScheduleTime` (`sub_schedule_id`,`schedule_id`,`schedule_play_time_id`,`days`,`from_time`,`to_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleTime value) {
        if (value.getSubScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubScheduleId());
        }
        if (value.getScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleId());
        }
        // schedule_play_time_id is bound as a number with no null path, unlike the text columns
        // around it.
        stmt.bindLong(3, value.getSchedulePlayTimeId());
        if (value.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDays());
        }
        if (value.getFromTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromTime());
        }
        if (value.getToTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToTime());
        }
      }
    };
    this.__deletionAdapterOfScheduleTime = new EntityDeletionOrUpdateAdapter<ScheduleTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleTime` WHERE `schedule_play_time_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleTime value) {
        stmt.bindLong(1, value.getSchedulePlayTimeId());
      }
    };
    this.__updateAdapterOfScheduleTime = new EntityDeletionOrUpdateAdapter<ScheduleTime>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ScheduleTime` SET `sub_schedule_id` = ?,`schedule_id` = ?,`schedule_play_time_id` = ?,`days` = ?,`from_time` = ?,`to_time` = ? WHERE `schedule_play_time_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final ScheduleTime value) {
        if (value.getSubScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubScheduleId());
        }
        if (value.getScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleId());
        }
        stmt.bindLong(3, value.getSchedulePlayTimeId());
        if (value.getDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDays());
        }
        if (value.getFromTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromTime());
        }
        if (value.getToTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToTime());
        }
        // Position 7 is the WHERE key and uses the same value as position 3, so the row keeps its
        // key.
        stmt.bindLong(7, value.getSchedulePlayTimeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleTime";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleTime WHERE schedule_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<? extends ScheduleTime> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleTime.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows of the given schedule id and returns the number of removed rows.
  @Override
  public int deleteBySchedule(final int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeById.acquire();
    int _argIndex = 1;
    // schedule_id is stored as a string by the insert adapter but bound here as a number, relying
    // on the same type affinity as the days comparison in findForSchedule.
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      // Returns the number of windows removed, 0 when the schedule has none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count is discarded here, unlike in deleteBySchedule.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ScheduleTime findForSubSchedule(final String currentTime, final String weekDay,
      final String subScheduleId) {
    // Binds, in order, the current time, the day and the sub-schedule id. BETWEEN includes both
    // ends: with from_time 09:00 and to_time 17:00, a currentTime of 17:00 matches and 17:01 does
    // not. A window stored as 22:00 to 02:00 matches no time, because no value is both at least
    // 22:00 and at most 02:00.
    final String _sql = "SELECT * FROM ScheduleTime WHERE  (?) BETWEEN ScheduleTime.from_time AND ScheduleTime.to_time AND days = ? AND ScheduleTime.sub_schedule_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and a comparison with NULL is never true, so a null
    // currentTime, weekDay or subScheduleId finds no row and the method returns null.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    _argIndex = 2;
    if (weekDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, weekDay);
    }
    _argIndex = 3;
    if (subScheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subScheduleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
      final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
      final ScheduleTime _result;
      // When several windows match, only the first returned row is used; with no ORDER BY, SQLite
      // decides which one that is.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleTime();
        final String _tmpSubScheduleId;
        if (_cursor.isNull(_cursorIndexOfSubScheduleId)) {
          _tmpSubScheduleId = null;
        } else {
          _tmpSubScheduleId = _cursor.getString(_cursorIndexOfSubScheduleId);
        }
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        // schedule_play_time_id is read with no null check, unlike the text columns.
        _result.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        _result.setDays(_tmpDays);
        final String _tmpFromTime;
        if (_cursor.isNull(_cursorIndexOfFromTime)) {
          _tmpFromTime = null;
        } else {
          _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
        }
        _result.setFromTime(_tmpFromTime);
        final String _tmpToTime;
        if (_cursor.isNull(_cursorIndexOfToTime)) {
          _tmpToTime = null;
        } else {
          _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
        }
        _result.setToTime(_tmpToTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleTime findForSchedule(final int scheduleId, final int weekDay,
      final String currentTime) {
    // days is compared with an int here but with a string in findForSubSchedule. Both forms work only
    // because of SQLite's type affinity on the days column.
    final String _sql = "SELECT * FROM ScheduleTime "
        + " WHERE schedule_id = ? AND days = ? " + "AND ? between from_time AND to_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Both ints are bound as numbers against columns that the insert adapter writes as strings.
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, weekDay);
    _argIndex = 3;
    // A null currentTime makes the BETWEEN test unknown for every row, so the method returns null.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
      final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
      final ScheduleTime _result;
      // Only the first matching window is mapped, with no ordering among several matches.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleTime();
        final String _tmpSubScheduleId;
        if (_cursor.isNull(_cursorIndexOfSubScheduleId)) {
          _tmpSubScheduleId = null;
        } else {
          _tmpSubScheduleId = _cursor.getString(_cursorIndexOfSubScheduleId);
        }
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          // schedule_id comes back as a string even though the query matched it with an int.
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        _result.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        _result.setDays(_tmpDays);
        final String _tmpFromTime;
        if (_cursor.isNull(_cursorIndexOfFromTime)) {
          _tmpFromTime = null;
        } else {
          _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
        }
        _result.setFromTime(_tmpFromTime);
        final String _tmpToTime;
        if (_cursor.isNull(_cursorIndexOfToTime)) {
          _tmpToTime = null;
        } else {
          _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
        }
        _result.setToTime(_tmpToTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleTime getByAllKeys(final int scheduleId, final int weekDay, final String fromTime,
      final String toTime) {
    // Finds a window on the same schedule and day that shares either endpoint. For a stored 09:00
    // to 12:00 window, fromTime 09:00 with toTime 13:00 finds it through from_time alone, while a
    // window that only overlaps, such as 10:00 to 11:00, is not found.
    final String _sql = "SELECT * FROM ScheduleTime  WHERE schedule_id = ? AND days = ? AND (from_time = ? OR to_time = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, weekDay);
    _argIndex = 3;
    // from_time = NULL is never true, so a null fromTime leaves only the to_time test able to
    // match.
    if (fromTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromTime);
    }
    _argIndex = 4;
    if (toTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "from_time");
      final int _cursorIndexOfToTime = CursorUtil.getColumnIndexOrThrow(_cursor, "to_time");
      final ScheduleTime _result;
      // A null result means no window on this schedule and day shares either endpoint.
      if (_cursor.moveToFirst()) {
        _result = new ScheduleTime();
        final String _tmpSubScheduleId;
        if (_cursor.isNull(_cursorIndexOfSubScheduleId)) {
          _tmpSubScheduleId = null;
        } else {
          _tmpSubScheduleId = _cursor.getString(_cursorIndexOfSubScheduleId);
        }
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        _result.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        _result.setDays(_tmpDays);
        final String _tmpFromTime;
        if (_cursor.isNull(_cursorIndexOfFromTime)) {
          _tmpFromTime = null;
        } else {
          _tmpFromTime = _cursor.getString(_cursorIndexOfFromTime);
        }
        _result.setFromTime(_tmpFromTime);
        final String _tmpToTime;
        if (_cursor.isNull(_cursorIndexOfToTime)) {
          _tmpToTime = null;
        } else {
          _tmpToTime = _cursor.getString(_cursorIndexOfToTime);
        }
        _result.setToTime(_tmpToTime);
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
