/*
 * Maintains the SubScheduleRegular table through bulk insert, a full clear, delete by schedule,
 * and two date-window reads. Every write refuses the main thread and runs in its own transaction,
 * which rolls back if the statement throws. The two delete statements are compiled once, kept in
 * final fields, and borrowed for each call. getActiveForSchedule and getActiveAt share one
 * text-based date filter and one row-to-entity copy loop, differing only in whether schedule_id is
 * also matched.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.drasafen.screen.model.db.SubScheduleRegular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no changing state of its own: each call borrows a statement or pooled query and hands it
 * back in a finally block.
 */
public final class SubScheduleRegularDaoImpl implements SubScheduleRegularDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubScheduleRegular> __insertionAdapterOfSubScheduleRegular;

  private final EntityDeletionOrUpdateAdapter<SubScheduleRegular> __deletionAdapterOfSubScheduleRegular;

  private final EntityDeletionOrUpdateAdapter<SubScheduleRegular> __updateAdapterOfSubScheduleRegular;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  /**
   * Borrowed by deleteAll; it has no placeholders, so nothing is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and sets up statement builders; each statement is compiled later,
   * when it is first acquired.
   */
  public SubScheduleRegularDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Feeds insertAll with one bound insert per SubScheduleRegular in the list passed in.
    this.__insertionAdapterOfSubScheduleRegular = new EntityInsertionAdapter<SubScheduleRegular>(__db) {
      @Override
      public String createQuery() {
        // An element with subScheduleId 0 becomes NULL through nullif, so no row is stored under
        // the literal key 0. An element with subScheduleId 7 that clashes with a stored row on a
        // unique key replaces that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `SubScheduleRegular` (`sub_schedule_id`,`schedule_id`,`master_schedule_type_id`,`schedule_type_name`,`sub_schedule_name`,`description`,`event_priority`,`effective_from`,`is_effective_till_date_foreaver`,`effective_till`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleRegular value) {
        // The ten bind positions follow the column list above; moving a column in the SQL means
        // moving its bind call too.
        stmt.bindLong(1, value.getSubScheduleId());
        stmt.bindLong(2, value.getScheduleId());
        stmt.bindLong(3, value.getMasterScheduleTypeId());
        // String fields go through bindNull when null, so optional text ends up as SQL NULL.
        if (value.getScheduleTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduleTypeName());
        }
        if (value.getSubScheduleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubScheduleName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEventPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventPriority());
        }
        if (value.getEffectiveFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEffectiveFrom());
        }
        // The flag is bound from an int, so rows written here never hold NULL in that column.
        stmt.bindLong(9, value.getIsEffectiveTillDateForeaver());
        if (value.getEffectiveTill() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEffectiveTill());
        }
      }
    };
    this.__deletionAdapterOfSubScheduleRegular = new EntityDeletionOrUpdateAdapter<SubScheduleRegular>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubScheduleRegular` WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleRegular value) {
        stmt.bindLong(1, value.getSubScheduleId());
      }
    };
    this.__updateAdapterOfSubScheduleRegular = new EntityDeletionOrUpdateAdapter<SubScheduleRegular>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SubScheduleRegular` SET `sub_schedule_id` = ?,`schedule_id` = ?,`master_schedule_type_id` = ?,`schedule_type_name` = ?,`sub_schedule_name` = ?,`description` = ?,`event_priority` = ?,`effective_from` = ?,`is_effective_till_date_foreaver` = ?,`effective_till` = ? WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleRegular value) {
        stmt.bindLong(1, value.getSubScheduleId());
        stmt.bindLong(2, value.getScheduleId());
        stmt.bindLong(3, value.getMasterScheduleTypeId());
        if (value.getScheduleTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduleTypeName());
        }
        if (value.getSubScheduleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubScheduleName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getEventPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventPriority());
        }
        if (value.getEffectiveFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEffectiveFrom());
        }
        stmt.bindLong(9, value.getIsEffectiveTillDateForeaver());
        if (value.getEffectiveTill() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEffectiveTill());
        }
        stmt.bindLong(11, value.getSubScheduleId());
      }
    };
    // Used by deleteBySchedule. The shared statement is acquired and released around each call.
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleRegular WHERE schedule_id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row of every schedule is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleRegular";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails fast on the main thread before any shared statement is acquired, so that path has
    // nothing to release.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Every write here follows the same pattern: success is marked only after the statement
    // returns, so an exception skips it and endTransaction undoes the work.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Sits in finally, so the statement goes back to its shared slot whether the delete
      // succeeded or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Inserts the list inside one transaction. With three elements where the second throws, the
   * first is rolled back too and nothing stays. An empty list commits a transaction that changes
   * nothing.
   */
  @Override
  public void insertAll(final List<? extends SubScheduleRegular> regular) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Each element is bound into the same compiled insert statement and executed in turn.
      __insertionAdapterOfSubScheduleRegular.insert(regular);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows of the given schedule and returns how many were removed.
  @Override
  public int deleteBySchedule(final int scheduleId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    // The int id is widened to long for the only placeholder and bound before the transaction
    // begins.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, scheduleId);
    __db.beginTransaction();
    try {
      // With no rows for scheduleId this is 0, and the transaction still commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the release, so the statement is handed back only after its
      // work is committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  /**
   * Returns one new SubScheduleRegular per matching row, in a list that is empty rather than null.
   * Take scheduleId 4 and currentDate "05": a schedule 4 row from "01" to "09" matches, one ending
   * at "04" does not, and a schedule 5 row is skipped by the id test.
   */
  @Override
  public List<SubScheduleRegular> getActiveForSchedule(final int scheduleId, final String currentDate) {
    // A row matches if currentDate is from effective_from on and also between effective_from
    // and effective_till, so the start date itself is included. Comparison is on text: "9" >
    // "10". Newest effective_from comes first.
    final String _sql = "SELECT * FROM SubScheduleRegular WHERE SubScheduleRegular.schedule_id=? AND ? >= SubScheduleRegular.effective_from AND ? BETWEEN  SubScheduleRegular.effective_from AND SubScheduleRegular.effective_till ORDER BY  SubScheduleRegular.effective_from DESC";
    // Has three placeholders: the schedule id, then currentDate for the >= test, then currentDate
    // again for BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    // A null date binds NULL here and at the next placeholder; every comparison with it is then
    // NULL, and the query returns an empty list.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    // Placeholders are positional, so the repeated date must be bound a second time.
    _argIndex = 3;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    __db.assertNotMainThread();
    // Runs the query with the cursor used directly and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns every column, and the lookups by name run once before the loop; a missing
      // column would make getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMasterScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_schedule_type_id");
      final int _cursorIndexOfScheduleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type_name");
      final int _cursorIndexOfSubScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEventPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "event_priority");
      final int _cursorIndexOfEffectiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_from");
      final int _cursorIndexOfIsEffectiveTillDateForeaver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_effective_till_date_foreaver");
      final int _cursorIndexOfEffectiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_till");
      // Capacity comes from the cursor's row count, so the list is not regrown while rows are
      // added.
      final List<SubScheduleRegular> _result = new ArrayList<SubScheduleRegular>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubScheduleRegular _item;
        _item = new SubScheduleRegular();
        // The id columns and the flag are read with getInt without a NULL check.
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setMasterScheduleTypeId(_cursor.getInt(_cursorIndexOfMasterScheduleTypeId));
        final String _tmpScheduleTypeName;
        // Text columns are tested with isNull first, so a NULL arrives as a null field instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfScheduleTypeName)) {
          _tmpScheduleTypeName = null;
        } else {
          _tmpScheduleTypeName = _cursor.getString(_cursorIndexOfScheduleTypeName);
        }
        _item.setScheduleTypeName(_tmpScheduleTypeName);
        final String _tmpSubScheduleName;
        if (_cursor.isNull(_cursorIndexOfSubScheduleName)) {
          _tmpSubScheduleName = null;
        } else {
          _tmpSubScheduleName = _cursor.getString(_cursorIndexOfSubScheduleName);
        }
        _item.setSubScheduleName(_tmpSubScheduleName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpEventPriority;
        if (_cursor.isNull(_cursorIndexOfEventPriority)) {
          _tmpEventPriority = null;
        } else {
          _tmpEventPriority = _cursor.getString(_cursorIndexOfEventPriority);
        }
        _item.setEventPriority(_tmpEventPriority);
        final String _tmpEffectiveFrom;
        if (_cursor.isNull(_cursorIndexOfEffectiveFrom)) {
          _tmpEffectiveFrom = null;
        } else {
          _tmpEffectiveFrom = _cursor.getString(_cursorIndexOfEffectiveFrom);
        }
        _item.setEffectiveFrom(_tmpEffectiveFrom);
        _item.setIsEffectiveTillDateForeaver(_cursor.getInt(_cursorIndexOfIsEffectiveTillDateForeaver));
        final String _tmpEffectiveTill;
        if (_cursor.isNull(_cursorIndexOfEffectiveTill)) {
          _tmpEffectiveTill = null;
        } else {
          _tmpEffectiveTill = _cursor.getString(_cursorIndexOfEffectiveTill);
        }
        _item.setEffectiveTill(_tmpEffectiveTill);
        _result.add(_item);
      }
      // Rows keep the ORDER BY effective_from DESC order, since the cursor is walked front to
      // back.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * With currentDate "05", rows from any schedule whose window runs "01" to "09" or "05" to "05"
   * both match and come back with "05" first, then "01"; a row starting at "06" is left out.
   */
  @Override
  public List<SubScheduleRegular> getActiveAt(final String currentDate) {
    // This is the same date filter as getActiveForSchedule but across all schedules. Rows with a NULL
    // effective_till never match.
    final String _sql = "SELECT * FROM SubScheduleRegular WHERE ? >= SubScheduleRegular.effective_from AND ? BETWEEN  SubScheduleRegular.effective_from AND SubScheduleRegular.effective_till ORDER BY  SubScheduleRegular.effective_from DESC";
    // Has two placeholders, both filled with currentDate, one for the >= test and one for BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null currentDate puts NULL into each comparison, so the result is empty.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    _argIndex = 2;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    __db.assertNotMainThread();
    // Uses the same cursor handling and copy loop as getActiveForSchedule; only the WHERE clause
    // differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so the loop does not depend on the table's column
      // order.
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfMasterScheduleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_schedule_type_id");
      final int _cursorIndexOfScheduleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type_name");
      final int _cursorIndexOfSubScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEventPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "event_priority");
      final int _cursorIndexOfEffectiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_from");
      final int _cursorIndexOfIsEffectiveTillDateForeaver = CursorUtil.getColumnIndexOrThrow(_cursor, "is_effective_till_date_foreaver");
      final int _cursorIndexOfEffectiveTill = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_till");
      // Presized from getCount so the list does not grow as rows are copied.
      final List<SubScheduleRegular> _result = new ArrayList<SubScheduleRegular>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubScheduleRegular _item;
        _item = new SubScheduleRegular();
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setMasterScheduleTypeId(_cursor.getInt(_cursorIndexOfMasterScheduleTypeId));
        final String _tmpScheduleTypeName;
        if (_cursor.isNull(_cursorIndexOfScheduleTypeName)) {
          _tmpScheduleTypeName = null;
        } else {
          _tmpScheduleTypeName = _cursor.getString(_cursorIndexOfScheduleTypeName);
        }
        _item.setScheduleTypeName(_tmpScheduleTypeName);
        final String _tmpSubScheduleName;
        if (_cursor.isNull(_cursorIndexOfSubScheduleName)) {
          _tmpSubScheduleName = null;
        } else {
          _tmpSubScheduleName = _cursor.getString(_cursorIndexOfSubScheduleName);
        }
        _item.setSubScheduleName(_tmpSubScheduleName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpEventPriority;
        if (_cursor.isNull(_cursorIndexOfEventPriority)) {
          _tmpEventPriority = null;
        } else {
          _tmpEventPriority = _cursor.getString(_cursorIndexOfEventPriority);
        }
        _item.setEventPriority(_tmpEventPriority);
        final String _tmpEffectiveFrom;
        if (_cursor.isNull(_cursorIndexOfEffectiveFrom)) {
          _tmpEffectiveFrom = null;
        } else {
          _tmpEffectiveFrom = _cursor.getString(_cursorIndexOfEffectiveFrom);
        }
        _item.setEffectiveFrom(_tmpEffectiveFrom);
        _item.setIsEffectiveTillDateForeaver(_cursor.getInt(_cursorIndexOfIsEffectiveTillDateForeaver));
        final String _tmpEffectiveTill;
        if (_cursor.isNull(_cursorIndexOfEffectiveTill)) {
          _tmpEffectiveTill = null;
        } else {
          _tmpEffectiveTill = _cursor.getString(_cursorIndexOfEffectiveTill);
        }
        _item.setEffectiveTill(_tmpEffectiveTill);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally, so the pooled query can be reused by the next call even after an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
