/*
 * Stores and loads rows of the SubScheduleEvents table through Room's SQLite wrapper. insertAll,
 * deleteAll and deleteBySchedule each refuse the main thread and run inside their own transaction,
 * so a statement that throws leaves the table unchanged. The two deletes borrow compiled
 * statements that the constructor builds once and keeps in final fields. getEvents binds a
 * schedule id and a text date, lets SQLite pick the rows whose effective window holds that date,
 * sorts them by event_priority, and copies each cursor row into a fresh SubScheduleEvents through
 * its setters.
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

import com.drasafen.screen.model.db.SubScheduleEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubScheduleEventsDaoImpl implements SubScheduleEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubScheduleEvents> __insertionAdapterOfSubScheduleEvents;

  private final EntityDeletionOrUpdateAdapter<SubScheduleEvents> __deletionAdapterOfSubScheduleEvents;

  private final EntityDeletionOrUpdateAdapter<SubScheduleEvents> __updateAdapterOfSubScheduleEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  public SubScheduleEventsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one SubScheduleEvents into one row insert; insertAll hands it the whole list.
    this.__insertionAdapterOfSubScheduleEvents = new EntityInsertionAdapter<SubScheduleEvents>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a sub_schedule_id of 0 to NULL, so an entity with id 0 does not store the
        // literal key 0. OR REPLACE makes a row that clashes on a unique key replace the stored
        // one instead of failing the insert.
        return "INSERT OR REPLACE INTO `SubScheduleEvents` (`sub_schedule_id`,`schedule_id`,`master_schedule_type_id`,`schedule_type_name`,`sub_schedule_name`,`description`,`event_priority`,`effective_from`,`is_effective_till_date_foreaver`,`effective_till`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleEvents value) {
        // Bind positions must follow the column list in createQuery: 1 is sub_schedule_id, 2 is
        // schedule_id, 3 is master_schedule_type_id, and so on up to 10 for effective_till.
        stmt.bindLong(1, value.getSubScheduleId());
        stmt.bindLong(2, value.getScheduleId());
        stmt.bindLong(3, value.getMasterScheduleTypeId());
        // Null Strings go through bindNull instead of bindString, so an absent field is stored as
        // SQL NULL.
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
      }
    };
    this.__deletionAdapterOfSubScheduleEvents = new EntityDeletionOrUpdateAdapter<SubScheduleEvents>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubScheduleEvents` WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleEvents value) {
        stmt.bindLong(1, value.getSubScheduleId());
      }
    };
    this.__updateAdapterOfSubScheduleEvents = new EntityDeletionOrUpdateAdapter<SubScheduleEvents>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SubScheduleEvents` SET `sub_schedule_id` = ?,`schedule_id` = ?,`master_schedule_type_id` = ?,`schedule_type_name` = ?,`sub_schedule_name` = ?,`description` = ?,`event_priority` = ?,`effective_from` = ?,`is_effective_till_date_foreaver` = ?,`effective_till` = ? WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubScheduleEvents value) {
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
    // Has no WHERE clause, so every row of every schedule is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleEvents";
        return _query;
      }
    };
    // Statement for deleting by schedule_id, acquired by deleteBySchedule.
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleEvents WHERE schedule_id =?";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters are needed: each column is bound and read as a plain int or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws when called on the main thread, before any statement is borrowed.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and also on failure, so the shared statement is always
      // handed back for the next acquire.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes every row whose schedule_id equals scheduleId and returns the count from
   * executeUpdateDelete: 3 when three rows carried that id, 0 when none did.
   */
  @Override
  public int deleteBySchedule(final int scheduleId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    // The int id is widened to long for the single placeholder and bound before the transaction
    // opens.
    _stmt.bindLong(1, scheduleId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction, so if any element's insert throws, none of the list
   * is kept. An empty list commits with no change.
   */
  @Override
  public void insertAll(final List<? extends SubScheduleEvents> events) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The adapter acquires its insert statement, then binds and executes it once per element
      // before releasing it.
      __insertionAdapterOfSubScheduleEvents.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns this schedule's rows that are valid on currentDate as new objects; the list is empty,
   * not null, when nothing matches.
   */
  @Override
  public List<SubScheduleEvents> getEvents(final int scheduleId, final String currentDate) {
    // Dates are compared as text, so the window test needs effective_from, effective_till and
    // currentDate in one fixed-width format. With from "03", till "12" and date "07" the row
    // matches, but a date of "7" does not, because "7" sorts after "12". Rows with a NULL
    // effective_from or effective_till never match.
    final String _sql = "SELECT * FROM  SubScheduleEvents WHERE schedule_id = ? AND?  BETWEEN SubScheduleEvents.effective_from  AND   SubScheduleEvents.effective_till ORDER BY SubScheduleEvents.event_priority";
    // Pooled query with two placeholders; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    // A null currentDate binds NULL, which makes the BETWEEN test NULL for every row, so the
    // result is empty.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    __db.assertNotMainThread();
    // false means the cursor is used as returned rather than copied first; null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, outside the loop; a missing column throws here
      // rather than yielding misplaced data.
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
      final List<SubScheduleEvents> _result = new ArrayList<SubScheduleEvents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubScheduleEvents _item;
        _item = new SubScheduleEvents();
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setMasterScheduleTypeId(_cursor.getInt(_cursorIndexOfMasterScheduleTypeId));
        final String _tmpScheduleTypeName;
        // Each text column is checked with isNull, so a NULL reaches the entity as a null field.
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
      // Closing the cursor and releasing the pooled query happen even if converting a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
