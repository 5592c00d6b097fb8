/*
 * Stores and reads rows of the SubScheduleModel table through Room for the SubScheduleModelDao
 * interface. The constructor builds each reusable write statement once against the shared
 * RoomDatabase, and each write method acquires its statement, runs it inside its own transaction
 * and then hands it back. Read methods take a pooled RoomSQLiteQuery, bind their arguments and
 * walk the cursor, copying the ten columns by name into SubScheduleModel, SubScheduleEvents or
 * SubScheduleRegular objects. Every query and write method is synchronous and first asserts that
 * the calling thread is not inside a suspending Room transaction.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.drasafen.screen.model.db.SubScheduleEvents;
import com.drasafen.screen.model.db.SubScheduleModel;
import com.drasafen.screen.model.db.SubScheduleRegular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubScheduleDaoImpl implements SubScheduleModelDao {
  /**
   * Shared by every adapter and statement below; each transaction in this class begins and ends on
   * it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole entities with INSERT OR REPLACE; insertAll provides the transaction around it.
   */
  private final EntityInsertionAdapter<SubScheduleModel> insertAdapter;

  /**
   * Deletes by sub_schedule_id alone; no other field of the passed entity takes part.
   */
  private final EntityDeletionOrUpdateAdapter<SubScheduleModel> deleteAdapter;

  /**
   * Rewrites every column of the row whose sub_schedule_id equals the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<SubScheduleModel> updateAdapter;

  /**
   * Backs deleteAll; each acquire must be paired with a release so the compiled statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByScheduleIdStatement;

  /**
   * Backs deleteBySchedule, rebound with one schedule id on every call.
   */
  private final SharedSQLiteStatement deleteByScheduleIdAltStatement;

  /**
   * No SQL runs here: each adapter and statement only supplies its query text and binding logic,
   * which Room uses when the statement is acquired.
   */
  public SubScheduleDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<SubScheduleModel>(__db) {
      @Override
      public String createQuery() {
        // Through nullif, a sub_schedule_id of 0 is bound as NULL, so 0 acts as "no id given"
        // while an id such as 12 is stored as 12; OR REPLACE then replaces an existing row that
        // clashes on a unique or primary key constraint instead of failing the insert.
        return "INSERT OR REPLACE INTO `SubScheduleModel` (`sub_schedule_id`,`schedule_id`,`master_schedule_type_id`,`schedule_type_name`,`sub_schedule_name`,`description`,`event_priority`,`effective_from`,`is_effective_till_date_foreaver`,`effective_till`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubScheduleModel entity) {
        // Parameter positions follow the column list in the INSERT text, 1 for sub_schedule_id
        // through 10 for effective_till, so reordering one side without the other puts values into
        // the wrong columns.
        statement.bindLong(1, entity.getSubScheduleId());
        statement.bindLong(2, entity.getScheduleId());
        statement.bindLong(3, entity.getMasterScheduleTypeId());
        // A null string field is bound as SQL NULL, and the readers below turn that NULL back into
        // a null field, so absent values round-trip as null.
        if (entity.getScheduleTypeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getScheduleTypeName());
        }
        if (entity.getSubScheduleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubScheduleName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getEventPriority() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventPriority());
        }
        if (entity.getEffectiveFrom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEffectiveFrom());
        }
        // The flag is bound as a long and read back with getInt, so only its numeric value is
        // kept.
        statement.bindLong(9, entity.getIsEffectiveTillDateForeaver());
        if (entity.getEffectiveTill() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEffectiveTill());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SubScheduleModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubScheduleModel` WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubScheduleModel entity) {
        // Because only the id is bound, any entity carrying the same sub_schedule_id removes the
        // same row, whatever its other fields hold.
        statement.bindLong(1, entity.getSubScheduleId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubScheduleModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // silently replacing or skipping the row.
        return "UPDATE OR ABORT `SubScheduleModel` SET `sub_schedule_id` = ?,`schedule_id` = ?,`master_schedule_type_id` = ?,`schedule_type_name` = ?,`sub_schedule_name` = ?,`description` = ?,`event_priority` = ?,`effective_from` = ?,`is_effective_till_date_foreaver` = ?,`effective_till` = ? WHERE `sub_schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubScheduleModel entity) {
        // Parameters 1 to 10 mirror the insert binding exactly; only parameter 11 is extra.
        statement.bindLong(1, entity.getSubScheduleId());
        statement.bindLong(2, entity.getScheduleId());
        statement.bindLong(3, entity.getMasterScheduleTypeId());
        if (entity.getScheduleTypeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getScheduleTypeName());
        }
        if (entity.getSubScheduleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubScheduleName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getEventPriority() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEventPriority());
        }
        if (entity.getEffectiveFrom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEffectiveFrom());
        }
        statement.bindLong(9, entity.getIsEffectiveTillDateForeaver());
        if (entity.getEffectiveTill() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEffectiveTill());
        }
        // The WHERE id comes from the same getter as the SET id in parameter 1, so an update never
        // moves a row to a different key; it must stay at position 11 to match the last
        // placeholder.
        statement.bindLong(11, entity.getSubScheduleId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleModel";
        return _query;
      }
    };
    this.deleteByScheduleIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleModel WHERE schedule_id  = ?";
        return _query;
      }
    };
    this.deleteByScheduleIdAltStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubScheduleModel WHERE schedule_id = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails fast when called from within a suspending Room transaction on this thread, before any
    // statement is acquired.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    // The transaction starts after acquire, so an acquire failure leaves no open transaction
    // behind.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits; if executeUpdateDelete throws, this
      // line is skipped and endTransaction rolls back, leaving the table unchanged.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released only after the transaction ends, and inside finally, so a failed delete still
      // returns the statement for reuse.
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends SubScheduleModel> subSchedules) {
    this.database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any single insert throws, none of the list is
    // kept, and an empty list commits without changing anything.
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(subSchedules);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<SubScheduleEvents> getEventsByType(final int id) {
    // Filters on master_schedule_type_id; for example, id 3 returns every sub-schedule whose type
    // id is 3, from any schedule.
    final String _sql = "SELECT * FROM SubScheduleModel WHERE master_schedule_type_id = ?";
    // The 1 is the number of bind arguments; acquire hands out a pooled query object sized for it,
    // which release gives back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of yielding wrong values, and because of SELECT * the column order does not
      // matter.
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
      // Sized from getCount so the list never grows while filling; with no matching rows the
      // method returns an empty list, not null.
      final List<SubScheduleEvents> _result = new ArrayList<SubScheduleEvents>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Every row becomes a new object, so changing one returned item does not affect the
        // others.
        final SubScheduleEvents _item = new SubScheduleEvents();
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        _item.setScheduleId(_cursor.getInt(_cursorIndexOfScheduleId));
        _item.setMasterScheduleTypeId(_cursor.getInt(_cursorIndexOfMasterScheduleTypeId));
        final String _tmpScheduleTypeName;
        // A NULL column becomes a null field, mirroring how the insert and update bindings store a
        // null field as NULL.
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
        // Read as an int, matching the long it was bound as on insert and update.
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
      // Both run in finally, so an exception while mapping still closes the cursor and returns the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This filters on schedule_id, unlike getEventsByType, which filters on
   * master_schedule_type_id.
   */
  @Override
  public List<SubScheduleModel> getBySchedule(final int id) {
    // Maps rows into SubScheduleModel, the same type insertAll writes, so a list read here can be
    // passed back to insertAll; for example, id 7 yields every sub-schedule whose schedule_id is
    // 7.
    final String _sql = "SELECT * FROM SubScheduleModel WHERE schedule_id  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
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
      // An unknown schedule id gives an empty list rather than null.
      final List<SubScheduleModel> _result = new ArrayList<SubScheduleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubScheduleModel _item = new SubScheduleModel();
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
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the sub-schedules of the given schedule and returns the number of removed rows.
  @Override
  public int deleteBySchedule(final int scheduleId) {
    // Runs before acquire, so a call in the wrong context never takes the shared statement.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByScheduleIdAltStatement.acquire();
    int _argIndex = 1;
    // Bound before the transaction begins; only execution needs to be inside it.
    _stmt.bindLong(_argIndex, scheduleId);
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed: with three rows for schedule 7 the
      // call returns 3, and a schedule with no rows returns 0 and still commits.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // Released after endTransaction and inside finally, so the statement can be reused even
      // after a failed delete.
      this.deleteByScheduleIdAltStatement.release(_stmt);
    }
  }

  /**
   * Matches rows of one schedule whose start or end text equals the given value exactly; for
   * example, getByKeys(5, "A", "B") returns a row of schedule 5 with effective_from "A" as well as
   * one with effective_till "B".
   */
  @Override
  public List<SubScheduleModel> getByKeys(final int scheduleId, final String effectiveFrom,
      final String effectiveTill) {
    // A row of the schedule matches when its effective_from or its effective_till is equal.
    final String _sql = "SELECT * FROM SubScheduleModel WHERE schedule_id  = ? AND (effective_from = ? OR effective_till = ?)";
    // Three placeholders: the schedule id, then the two strings, in the order they appear in the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scheduleId);
    _argIndex = 2;
    // A null argument is bound as NULL, and in SQL "= NULL" is never true, so getByKeys(5, null,
    // "B") finds only rows whose effective_till is "B", and passing both as null finds nothing.
    if (effectiveFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, effectiveFrom);
    }
    _argIndex = 3;
    if (effectiveTill == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, effectiveTill);
    }
    this.database.assertNotSuspendingTransaction();
    // The arguments are bound before the context check, but no SQL runs until this query call.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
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
      // Rows matching both conditions appear once, not twice, because the OR is evaluated per row.
      final List<SubScheduleModel> _result = new ArrayList<SubScheduleModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubScheduleModel _item = new SubScheduleModel();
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of one type across all schedules as SubScheduleRegular objects; for example, id 3
   * yields the same rows as getEventsByType(3).
   */
  @Override
  public List<SubScheduleRegular> getRegularByType(final int id) {
    // This uses the same filter as getEventsByType, on master_schedule_type_id. Only the type
    // of the returned objects differs.
    final String _sql = "SELECT * FROM SubScheduleModel WHERE master_schedule_type_id = ?";
    // One placeholder, the type id, sized the same way as in getEventsByType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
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
      // An unmatched type id gives an empty list rather than null.
      final List<SubScheduleRegular> _result = new ArrayList<SubScheduleRegular>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubScheduleRegular _item = new SubScheduleRegular();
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
        // The flag is read with getInt, as in the other readers, so the values agree with those of
        // getEventsByType.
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
      // Closing in finally returns the pooled query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
