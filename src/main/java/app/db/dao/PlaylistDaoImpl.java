/*
 * Stores and reads Playlist rows through Room. The constructor builds an insert adapter, delete
 * and update adapters keyed by pk_id_playlist, and two reusable delete statements. Writes run
 * inside transactions that are rolled back unless marked successful, while reads build a pooled
 * query, map cursor rows into Playlist objects and release the query in a finally block.
 * getByPlayTime returns one time slot's playlists in ascending sequence order, and getByPlaylistId
 * returns only the first matching row or null.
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

import com.drasafen.screen.model.db.Playlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PlaylistDao against the RoomDatabase passed in; the adapters and statements are
 * created once and shared by every call on this instance.
 */
public final class PlaylistDaoImpl implements PlaylistDao {
  private final RoomDatabase __db;
  /**
   * Writes a full Playlist row with one placeholder per column; insertAll sends every list element
   * through it.
   */
  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  private final EntityDeletionOrUpdateAdapter<Playlist> __deletionAdapterOfPlaylist;

  /**
   * Rewrites all columns of the row found by its primary key.
   */
  private final EntityDeletionOrUpdateAdapter<Playlist> __updateAdapterOfPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // A pk_id_playlist of 0 is turned into NULL by nullif so SQLite assigns a new key, while a
        // nonzero key replaces the stored row with that key. For example, key 0 adds a row and key
        // 12 overwrites row 12.
        return "INSERT OR REPLACE INTO `Playlist` (`pk_id_playlist`,`playlist_id`,`schedule_id`,`sequence`,`sub_schedule_id`,`playlist_name`,`playlist_description`,`playlist_interval_time`,`schedule_play_time_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Playlist entity) {
        statement.bindLong(1, entity.getPk_id_playlist());
        // playlist_id, sequence, sub_schedule_id and schedule_play_time_id are primitives and
        // always bound as numbers, never as NULL.
        statement.bindLong(2, entity.getPlaylistId());
        if (entity.getScheduleId() == null) {
          statement.bindNull(3);
        } else {
          // schedule_id is bound as text, while deleteBySchedule binds its argument as a long.
          statement.bindString(3, entity.getScheduleId());
        }
        statement.bindLong(4, entity.getSequence());
        statement.bindLong(5, entity.getSubScheduleId());
        if (entity.getPlaylistName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaylistName());
        }
        if (entity.getPlaylistDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlaylistDescription());
        }
        // The interval time is a nullable string and is stored as text or NULL, not as a number.
        if (entity.getPlayListIntervalTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlayListIntervalTime());
        }
        statement.bindLong(9, entity.getSchedulePlayTimeId());
      }
    };
    this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key, so only the entity's pk_id_playlist matters for
        // deletion.
        return "DELETE FROM `Playlist` WHERE `pk_id_playlist` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Playlist entity) {
        statement.bindLong(1, entity.getPk_id_playlist());
      }
    };
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT cancels the statement if it would break a constraint; the row is found
        // by pk_id_playlist in the WHERE clause, and the SET clause writes that same key back.
        return "UPDATE OR ABORT `Playlist` SET `pk_id_playlist` = ?,`playlist_id` = ?,`schedule_id` = ?,`sequence` = ?,`sub_schedule_id` = ?,`playlist_name` = ?,`playlist_description` = ?,`playlist_interval_time` = ?,`schedule_play_time_id` = ? WHERE `pk_id_playlist` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Playlist entity) {
        // Placeholders 1 to 9 fill the SET clause in column order, with the same null handling as
        // the insert adapter.
        statement.bindLong(1, entity.getPk_id_playlist());
        statement.bindLong(2, entity.getPlaylistId());
        if (entity.getScheduleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getScheduleId());
        }
        statement.bindLong(4, entity.getSequence());
        statement.bindLong(5, entity.getSubScheduleId());
        if (entity.getPlaylistName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaylistName());
        }
        if (entity.getPlaylistDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlaylistDescription());
        }
        if (entity.getPlayListIntervalTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlayListIntervalTime());
        }
        statement.bindLong(9, entity.getSchedulePlayTimeId());
        // Placeholder 10 feeds the WHERE clause; it repeats the key from placeholder 1 so the row
        // keeps its identity.
        statement.bindLong(10, entity.getPk_id_playlist());
      }
    };
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every playlist with the bound schedule_id; deleteBySchedule returns how many
        // that was.
        final String _query = "DELETE FROM Playlist WHERE schedule_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Playlist";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends Playlist> playlists) {
    // Throws if called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All playlists are written in one transaction, so a failure part-way rolls back the ones
      // already written; an empty list commits nothing.
      __insertionAdapterOfPlaylist.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the playlists of the given schedule id and returns how many were removed.
  @Override
  public int deleteBySchedule(final int scheduleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    int _argIndex = 1;
    // The int schedule id is bound as a long before the transaction opens.
    _stmt.bindLong(_argIndex, scheduleId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, 0 when no playlist had that schedule.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is always handed back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, so an already empty table is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Playlist getByPlaylistId(final String playlistId) {
    // The string is compared with the integer playlist_id column.
    final String _sql = "SELECT * FROM Playlist WHERE playlist_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row, so the method then returns null.
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once; a missing column throws here instead of producing a
      // partly filled Playlist.
      final int _cursorIndexOfPkIdPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_playlist");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_description");
      final int _cursorIndexOfPlayListIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final Playlist _result;
      // Only the first row is mapped, so if several rows share the playlist_id the rest are
      // ignored; with no row the result is null.
      if (_cursor.moveToFirst()) {
        _result = new Playlist();
        final int _tmpPk_id_playlist;
        // Integer columns are read with getInt and set directly; only the String columns go
        // through an isNull check.
        _tmpPk_id_playlist = _cursor.getInt(_cursorIndexOfPkIdPlaylist);
        _result.setPk_id_playlist(_tmpPk_id_playlist);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final int _tmpSubScheduleId;
        _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
        _result.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        _result.setPlaylistName(_tmpPlaylistName);
        final String _tmpPlaylistDescription;
        if (_cursor.isNull(_cursorIndexOfPlaylistDescription)) {
          _tmpPlaylistDescription = null;
        } else {
          _tmpPlaylistDescription = _cursor.getString(_cursorIndexOfPlaylistDescription);
        }
        _result.setPlaylistDescription(_tmpPlaylistDescription);
        final String _tmpPlayListIntervalTime;
        if (_cursor.isNull(_cursorIndexOfPlayListIntervalTime)) {
          _tmpPlayListIntervalTime = null;
        } else {
          _tmpPlayListIntervalTime = _cursor.getString(_cursorIndexOfPlayListIntervalTime);
        }
        _result.setPlayListIntervalTime(_tmpPlayListIntervalTime);
        final int _tmpSchedulePlayTimeId;
        _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
        _result.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
      } else {
        // Callers must handle null, because no matching row yields no object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the success and the
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Playlist> getByPlayTime(final int subScheduleId, final int schedulePlayTimeId) {
    // Rows must match both the sub-schedule and the play-time id, and are sorted by sequence
    // ascending; rows with equal sequence come back in no guaranteed order.
    final String _sql = "SELECT * FROM Playlist WHERE sub_schedule_id = ? AND schedule_play_time_id = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are ints bound with bindLong, in the order of the placeholders.
    _statement.bindLong(_argIndex, subScheduleId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, schedulePlayTimeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkIdPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id_playlist");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_name");
      final int _cursorIndexOfPlaylistDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_description");
      final int _cursorIndexOfPlayListIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      // The list is presized from the cursor's row count before mapping.
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Playlist _item;
        _item = new Playlist();
        final int _tmpPk_id_playlist;
        _tmpPk_id_playlist = _cursor.getInt(_cursorIndexOfPkIdPlaylist);
        _item.setPk_id_playlist(_tmpPk_id_playlist);
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpSubScheduleId;
        _tmpSubScheduleId = _cursor.getInt(_cursorIndexOfSubScheduleId);
        _item.setSubScheduleId(_tmpSubScheduleId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        _item.setPlaylistName(_tmpPlaylistName);
        final String _tmpPlaylistDescription;
        if (_cursor.isNull(_cursorIndexOfPlaylistDescription)) {
          _tmpPlaylistDescription = null;
        } else {
          _tmpPlaylistDescription = _cursor.getString(_cursorIndexOfPlaylistDescription);
        }
        _item.setPlaylistDescription(_tmpPlaylistDescription);
        final String _tmpPlayListIntervalTime;
        if (_cursor.isNull(_cursorIndexOfPlayListIntervalTime)) {
          _tmpPlayListIntervalTime = null;
        } else {
          _tmpPlayListIntervalTime = _cursor.getString(_cursorIndexOfPlayListIntervalTime);
        }
        _item.setPlayListIntervalTime(_tmpPlayListIntervalTime);
        final int _tmpSchedulePlayTimeId;
        _tmpSchedulePlayTimeId = _cursor.getInt(_cursorIndexOfSchedulePlayTimeId);
        _item.setSchedulePlayTimeId(_tmpSchedulePlayTimeId);
        // Each mapped row is appended in cursor order, which keeps the sequence ordering from the
        // SQL.
        _result.add(_item);
      }
      // An empty list is returned when the slot has no playlists.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters, since every Playlist column is stored as a number, text or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
