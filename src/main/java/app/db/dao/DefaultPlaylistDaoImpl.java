/*
 * Maps DefaultPlaylist objects to and from rows of the DefaultPlaylist table of a Room database.
 * The constructor builds statement objects, each pairing SQL text with the code that binds one
 * playlist's fields to its placeholders. insertAll and deleteAll run their statements inside a
 * transaction on the shared __db. getAll runs a plain SELECT and copies each cursor row into a new
 * DefaultPlaylist. Every method first asserts that it is not being called inside a suspending
 * transaction.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drasafen.screen.model.db.DefaultPlaylist;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultPlaylistDaoImpl implements DefaultPlaylistDao {
  /**
   * The single database handle shared by every adapter and query here, and the owner of the
   * transactions that the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a playlist whose playlistId already exists overwrites that
   * row instead of failing on the key.
   */
  private final EntityInsertionAdapter<DefaultPlaylist> __insertionAdapterOfCachedPlaylist;

  private final EntityDeletionOrUpdateAdapter<DefaultPlaylist> __deletionAdapterOfCachedPlaylist;

  private final EntityDeletionOrUpdateAdapter<DefaultPlaylist> __updateAdapterOfCachedPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DefaultPlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column order in the SQL text, so reordering the column list
    // means renumbering every bind call below.
    this.__insertionAdapterOfCachedPlaylist = new EntityInsertionAdapter<DefaultPlaylist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DefaultPlaylist` (`playlistId`,`playlistName`,`playlistDescription`,`playlistIntervalTime`,`sequence`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultPlaylist value) {
        // playlistId and sequence are always bound as numbers; the three text fields bind SQL NULL
        // when their getter returns null.
        stmt.bindLong(1, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistName());
        }
        if (value.getPlaylistDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaylistDescription());
        }
        if (value.getPlaylistIntervalTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaylistIntervalTime());
        }
        stmt.bindLong(5, value.getSequence());
      }
    };
    // Matches on playlistId alone, so the other fields of the passed object do not affect which
    // row is deleted.
    this.__deletionAdapterOfCachedPlaylist = new EntityDeletionOrUpdateAdapter<DefaultPlaylist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DefaultPlaylist` WHERE `playlistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultPlaylist value) {
        stmt.bindLong(1, value.getPlaylistId());
      }
    };
    // Binds six placeholders, with the sixth repeating playlistId for the WHERE clause, so the row
    // is found and rewritten under the same key.
    this.__updateAdapterOfCachedPlaylist = new EntityDeletionOrUpdateAdapter<DefaultPlaylist>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DefaultPlaylist` SET `playlistId` = ?,`playlistName` = ?,`playlistDescription` = ?,`playlistIntervalTime` = ?,`sequence` = ? WHERE `playlistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultPlaylist value) {
        stmt.bindLong(1, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistName());
        }
        if (value.getPlaylistDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaylistDescription());
        }
        if (value.getPlaylistIntervalTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaylistIntervalTime());
        }
        stmt.bindLong(5, value.getSequence());
        stmt.bindLong(6, value.getPlaylistId());
      }
    };
    // One compiled DELETE is reused across calls; every acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DefaultPlaylist";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a plain number or string without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
      // back, leaving the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DefaultPlaylist> getAll() {
    final String _sql = "SELECT * FROM DefaultPlaylist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and the null argument gives no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfPlaylistDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistDescription");
      final int _cursorIndexOfPlaylistIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistIntervalTime");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      // The list is sized to the row count up front; an empty table yields an empty list, not
      // null.
      final List<DefaultPlaylist> _result = new ArrayList<DefaultPlaylist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DefaultPlaylist _item;
        _item = new DefaultPlaylist();
        _item.setPlaylistId(_cursor.getInt(_cursorIndexOfPlaylistId));
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _item.setPlaylistName(null);
        } else {
          _item.setPlaylistName(_cursor.getString(_cursorIndexOfPlaylistName));
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistDescription)) {
          _item.setPlaylistDescription(null);
        } else {
          _item.setPlaylistDescription(_cursor.getString(_cursorIndexOfPlaylistDescription));
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistIntervalTime)) {
          _item.setPlaylistIntervalTime(null);
        } else {
          _item.setPlaylistIntervalTime(_cursor.getString(_cursorIndexOfPlaylistIntervalTime));
        }
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<? extends DefaultPlaylist> playlists) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes through one transaction, so a failure on any row rolls back the rows
    // already inserted; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPlaylist.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
