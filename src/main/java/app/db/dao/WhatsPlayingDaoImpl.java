/*
 * Keeps one WhatsPlaying row per screen_id, recording the screen, design, playlist and schedule
 * names for that screen, through Room. The constructor compiles five statement holders against one
 * RoomDatabase: insert, delete by screen_id, update by screen_id, a pruning delete, and a full
 * clear. insert, update, deleteAll and reset each run in their own transaction and commit only
 * after setTransactionSuccessful. deleteAll prunes against the screenmodel table, while reset
 * empties the table outright. The two reads copy cursor rows into new WhatsPlaying objects and
 * return a single row or null, or a list that may be empty.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasafen.screen.model.WhatsPlaying;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements WhatsPlayingDao over the RoomDatabase given to the constructor. Each statement holder
 * is created once there and reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WhatsPlayingDaoImpl implements WhatsPlayingDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter; within this class only insert calls it.
  private final EntityInsertionAdapter<WhatsPlaying> __insertionAdapterOfWhatsPlaying;

  // Deletes by screen_id alone, so the other fields of the entity passed in have no effect.
  private final EntityDeletionOrUpdateAdapter<WhatsPlaying> __deletionAdapterOfWhatsPlaying;

  // Used by update to rewrite all five columns of the row whose screen_id matches.
  private final EntityDeletionOrUpdateAdapter<WhatsPlaying> __updateAdapterOfWhatsPlaying;

  // Holds the pruning DELETE whose condition reads the screenmodel table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfReset;

  public WhatsPlayingDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhatsPlaying = new EntityInsertionAdapter<WhatsPlaying>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No nullif here, unlike the other tables: screen_id is stored exactly as given, so a
        // screen id of 0 is written as 0. A second insert for the same screen_id replaces the
        // first if screen_id is the key or is unique.
        return "INSERT OR REPLACE INTO `WhatsPlaying` (`screen_id`,`screen_name`,`design_name`,`playlist_name`,`schedule_name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhatsPlaying entity) {
        // Placeholder order follows the column list. screen_id is always bound as a number, and
        // each String field becomes NULL when it is null, because bindString does not accept null.
        statement.bindLong(1, entity.getScreenId());
        if (entity.getScreenName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScreenName());
        }
        if (entity.getDesignName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesignName());
        }
        if (entity.getPlaylistName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaylistName());
        }
        if (entity.getScheduleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScheduleName());
        }
      }
    };
    this.__deletionAdapterOfWhatsPlaying = new EntityDeletionOrUpdateAdapter<WhatsPlaying>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `WhatsPlaying` WHERE `screen_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhatsPlaying entity) {
        statement.bindLong(1, entity.getScreenId());
      }
    };
    this.__updateAdapterOfWhatsPlaying = new EntityDeletionOrUpdateAdapter<WhatsPlaying>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT fails and undoes the statement if it breaks a constraint. Placeholder 6
        // feeds the WHERE clause.
        return "UPDATE OR ABORT `WhatsPlaying` SET `screen_id` = ?,`screen_name` = ?,`design_name` = ?,`playlist_name` = ?,`schedule_name` = ? WHERE `screen_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhatsPlaying entity) {
        statement.bindLong(1, entity.getScreenId());
        if (entity.getScreenName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScreenName());
        }
        if (entity.getDesignName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesignName());
        }
        if (entity.getPlaylistName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaylistName());
        }
        if (entity.getScheduleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScheduleName());
        }
        // screen_id is bound into both SET and WHERE, so the key column keeps its value.
        statement.bindLong(6, entity.getScreenId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: screenmodel holds account_device_screens_id 3 and 5, and WhatsPlaying holds
        // screens 3, 4 and 5; only screen 4 is deleted. By SQL NOT IN rules, if the subquery
        // returns any NULL, the condition matches no row and nothing is deleted. An empty
        // screenmodel deletes every row.
        final String _query = "Delete from WhatsPlaying where screen_id not in(select account_device_screens_id from screenmodel)";
        return _query;
      }
    };
    this.__preparedStmtOfReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: reset clears every row whatever screenmodel holds.
        final String _query = "DELETE FROM WhatsPlaying";
        return _query;
      }
    };
  }

  // Returns an empty list because no type converters are needed: each field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final WhatsPlaying whatsPlaying) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the insertion adapter (INSERT OR REPLACE).
      __insertionAdapterOfWhatsPlaying.insert(whatsPlaying);
      // This must run before endTransaction. If insert throws, it is skipped and the finally block
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes only the entries whose screen is no longer in screenmodel.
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
  public void reset() {
    __db.assertNotSuspendingTransaction();
    // Acquired and released around one transaction, like deleteAll. On an empty table reset
    // deletes nothing and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReset.release(_stmt);
    }
  }

  @Override
  public WhatsPlaying getById(final int screenId) {
    // The int screenId widens to a long when bound. If no row has that id, the method returns
    // null.
    final String _sql = "SELECT * from WhatsPlaying WHERE screen_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name and the call throws if the column is missing. Text
      // columns are checked with isNull before reading so that NULL becomes a Java null.
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
      final WhatsPlaying _result;
      // Only the first row is mapped. Any further rows with the same screen_id are never read.
      if (_cursor.moveToFirst()) {
        _result = new WhatsPlaying();
        _result.setScreenId(_cursor.getInt(_cursorIndexOfScreenId));
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        _result.setScreenName(_tmpScreenName);
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _result.setDesignName(_tmpDesignName);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        _result.setPlaylistName(_tmpPlaylistName);
        final String _tmpScheduleName;
        if (_cursor.isNull(_cursorIndexOfScheduleName)) {
          _tmpScheduleName = null;
        } else {
          _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
        }
        _result.setScheduleName(_tmpScheduleName);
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
  public List<WhatsPlaying> getAll() {
    // No arguments, so the pooled query is acquired with a count of zero.
    final String _sql = "SELECT * FROM WhatsPlaying";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfScheduleName = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_name");
      // Sized to the row count. An empty table yields an empty list, never null. Row order is
      // whatever SQLite returns, because the query has no ORDER BY.
      final List<WhatsPlaying> _result = new ArrayList<WhatsPlaying>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WhatsPlaying _item;
        _item = new WhatsPlaying();
        _item.setScreenId(_cursor.getInt(_cursorIndexOfScreenId));
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        _item.setScreenName(_tmpScreenName);
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _item.setDesignName(_tmpDesignName);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        _item.setPlaylistName(_tmpPlaylistName);
        final String _tmpScheduleName;
        if (_cursor.isNull(_cursorIndexOfScheduleName)) {
          _tmpScheduleName = null;
        } else {
          _tmpScheduleName = _cursor.getString(_cursorIndexOfScheduleName);
        }
        _item.setScheduleName(_tmpScheduleName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even when a
      // setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The number of affected rows is not passed back, so a caller cannot tell whether the screen
  // existed. An update for a missing screen_id leaves the table as it was and does not throw.
  @Override
  public void update(final WhatsPlaying whatsPlaying) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the update adapter: only an existing row is changed.
      __updateAdapterOfWhatsPlaying.handle(whatsPlaying);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
