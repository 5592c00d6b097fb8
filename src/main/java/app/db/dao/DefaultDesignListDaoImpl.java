/*
 * Persists DefaultDesignList rows through Room and reads them back as DesignList objects filtered
 * by playlist_id. The constructor compiles four statement holders once against one RoomDatabase:
 * insert, delete by key, update by key, and delete all. The writes insertDefaults and deleteAll
 * each run inside their own transaction and commit only after setTransactionSuccessful. The two
 * reads run the same filtered query: one copies every row into a list, the other copies only the
 * first row or returns null. Both reads skip the pk_id_designlist column, so the returned
 * DesignList objects carry no stored key.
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

import com.drasafen.screen.model.db.DefaultDesignList;
import com.drasafen.screen.model.db.DesignList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DesignListDao over the RoomDatabase given to the constructor. Every statement holder
 * is built there and kept for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DefaultDesignListDaoImpl implements DesignListDao {
  // Database shared by every adapter, statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Binds all fourteen columns for INSERT OR REPLACE. Within this class only insertDefaults calls
  // it.
  private final EntityInsertionAdapter<DefaultDesignList> __insertionAdapterOfDefaultDesignList;

  // Deletes one row matched by pk_id_designlist. It binds only the key, so the other fields of the
  // entity passed in have no effect.
  private final EntityDeletionOrUpdateAdapter<DefaultDesignList> __deletionAdapterOfDefaultDesignList;

  // Rewrites every column of the row whose pk_id_designlist equals the entity's key.
  private final EntityDeletionOrUpdateAdapter<DefaultDesignList> __updateAdapterOfDefaultDesignList;

  // Compiled once and reused through acquire and release by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DefaultDesignListDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultDesignList = new EntityInsertionAdapter<DefaultDesignList>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a key or unique constraint. nullif(?,
        // 0) stores a pk_id_designlist of 0 as NULL, so an unsaved entity with key 0 is not
        // written under key 0. For an INTEGER PRIMARY KEY column the database then assigns the
        // key. Example: key 0 binds NULL and gets a new row; key 12 replaces row 12.
        return "INSERT OR REPLACE INTO `DefaultDesignList` (`pk_id_designlist`,`did`,`design_id`,`playlist_id`,`schedule_id`,`sub_schedule_id`,`design_name`,`design_description`,`design_type`,`uploaded_html`,`is_background_media`,`interval_time`,`schedule_play_time_id`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultDesignList entity) {
        // Placeholder order matches the column list: 1 is the key and 14 is sequence. The numeric
        // fields (did, design_id, sub_schedule_id, design_type, schedule_play_time_id, sequence)
        // are bound with bindLong and have no null branch. The String fields bind NULL when null,
        // because bindString does not accept null.
        statement.bindLong(1, entity.getPk_id_designlist());
        statement.bindLong(2, entity.getDid());
        statement.bindLong(3, entity.getDesignId());
        if (entity.getPlaylistId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaylistId());
        }
        if (entity.getScheduleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScheduleId());
        }
        statement.bindLong(6, entity.getSubScheduleId());
        if (entity.getDesignName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesignName());
        }
        if (entity.getDesignDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDesignDescription());
        }
        statement.bindLong(9, entity.getDesignType());
        if (entity.getUploadedHtml() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUploadedHtml());
        }
        if (entity.getIsBackgroundMedia() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIsBackgroundMedia());
        }
        if (entity.getIntervalTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIntervalTime());
        }
        statement.bindLong(13, entity.getSchedulePlayTimeId());
        statement.bindLong(14, entity.getSequence());
      }
    };
    this.__deletionAdapterOfDefaultDesignList = new EntityDeletionOrUpdateAdapter<DefaultDesignList>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on the key column alone.
        return "DELETE FROM `DefaultDesignList` WHERE `pk_id_designlist` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultDesignList entity) {
        statement.bindLong(1, entity.getPk_id_designlist());
      }
    };
    this.__updateAdapterOfDefaultDesignList = new EntityDeletionOrUpdateAdapter<DefaultDesignList>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT: if the new values break a constraint, the statement fails, its changes
        // are undone, and an exception is raised. A key with no matching row changes nothing.
        return "UPDATE OR ABORT `DefaultDesignList` SET `pk_id_designlist` = ?,`did` = ?,`design_id` = ?,`playlist_id` = ?,`schedule_id` = ?,`sub_schedule_id` = ?,`design_name` = ?,`design_description` = ?,`design_type` = ?,`uploaded_html` = ?,`is_background_media` = ?,`interval_time` = ?,`schedule_play_time_id` = ?,`sequence` = ? WHERE `pk_id_designlist` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DefaultDesignList entity) {
        // Placeholders 1 to 14 mirror the SET list in insert order. Placeholder 15 feeds the WHERE
        // clause.
        statement.bindLong(1, entity.getPk_id_designlist());
        statement.bindLong(2, entity.getDid());
        statement.bindLong(3, entity.getDesignId());
        if (entity.getPlaylistId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaylistId());
        }
        if (entity.getScheduleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScheduleId());
        }
        statement.bindLong(6, entity.getSubScheduleId());
        if (entity.getDesignName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDesignName());
        }
        if (entity.getDesignDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDesignDescription());
        }
        statement.bindLong(9, entity.getDesignType());
        if (entity.getUploadedHtml() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUploadedHtml());
        }
        if (entity.getIsBackgroundMedia() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIsBackgroundMedia());
        }
        if (entity.getIntervalTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIntervalTime());
        }
        statement.bindLong(13, entity.getSchedulePlayTimeId());
        statement.bindLong(14, entity.getSequence());
        // The same key is bound into both SET and WHERE, so an update never moves a row to a
        // different key. Example: an entity with key 12 rewrites row 12 and leaves
        // pk_id_designlist at 12.
        statement.bindLong(15, entity.getPk_id_designlist());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes every DefaultDesignList row.
        final String _query = "DELETE FROM DefaultDesignList";
        return _query;
      }
    };
  }

  // Returns an empty list because no type converters are needed: each field is a String or a
  // number that the cursor and statement handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDefaults(final List<? extends DefaultDesignList> designs) {
    // insertDefaults writes the whole list in one transaction, so either every element is stored
    // or, if one insert throws, none are. An empty list commits without writing anything. Elements
    // that clash on a key overwrite each other in list order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultDesignList.insert(designs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared delete-all statement. The finally block releases it after
    // endTransaction, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On an empty table this deletes zero rows without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DesignList> getAllByPlaylistId(final String playlistId) {
    // The trailing space in the SQL has no effect. A null playlistId binds NULL, and because NULL
    // = NULL is never true in SQL, it matches no rows.
    final String _sql = "SELECT * FROM DefaultDesignList WHERE playlist_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // pk_id_designlist is not among the looked-up columns, so the DesignList objects built below
      // do not receive the stored key. Each lookup throws if its column is absent, instead of
      // reading the wrong one.
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfDesignDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "design_description");
      final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
      final int _cursorIndexOfUploadedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_html");
      final int _cursorIndexOfIsBackgroundMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_media");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      // Sized to the row count. No match yields an empty list, never null.
      final List<DesignList> _result = new ArrayList<DesignList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DesignList _item;
        _item = new DesignList();
        // Numeric columns go straight through getInt. Text columns are checked with isNull first
        // so that NULL becomes a Java null.
        _item.setDid(_cursor.getInt(_cursorIndexOfDid));
        _item.setDesignId(_cursor.getInt(_cursorIndexOfDesignId));
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _item.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _item.setScheduleId(_tmpScheduleId);
        _item.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _item.setDesignName(_tmpDesignName);
        final String _tmpDesignDescription;
        if (_cursor.isNull(_cursorIndexOfDesignDescription)) {
          _tmpDesignDescription = null;
        } else {
          _tmpDesignDescription = _cursor.getString(_cursorIndexOfDesignDescription);
        }
        _item.setDesignDescription(_tmpDesignDescription);
        _item.setDesignType(_cursor.getInt(_cursorIndexOfDesignType));
        final String _tmpUploadedHtml;
        if (_cursor.isNull(_cursorIndexOfUploadedHtml)) {
          _tmpUploadedHtml = null;
        } else {
          _tmpUploadedHtml = _cursor.getString(_cursorIndexOfUploadedHtml);
        }
        _item.setUploadedHtml(_tmpUploadedHtml);
        final String _tmpIsBackgroundMedia;
        if (_cursor.isNull(_cursorIndexOfIsBackgroundMedia)) {
          _tmpIsBackgroundMedia = null;
        } else {
          _tmpIsBackgroundMedia = _cursor.getString(_cursorIndexOfIsBackgroundMedia);
        }
        _item.setIsBackgroundMedia(_tmpIsBackgroundMedia);
        final String _tmpIntervalTime;
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _tmpIntervalTime = null;
        } else {
          _tmpIntervalTime = _cursor.getString(_cursorIndexOfIntervalTime);
        }
        _item.setIntervalTime(_tmpIntervalTime);
        _item.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        // Row order is whatever SQLite returns, because the query has no ORDER BY. The sequence
        // value is copied but not used for sorting.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both occur even if
      // a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DesignList getByPlaylistId(final String playlistId) {
    // Same query as getAllByPlaylistId, but only the first row is mapped. Because there is no ORDER BY,
    // which row is first is not fixed when several designs share a playlist.
    final String _sql = "SELECT * FROM DefaultDesignList WHERE playlist_id = ? ";
    // Takes a pooled one-argument query. The same null rule applies: a null playlistId finds no
    // row and the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "design_id");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfSubScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_schedule_id");
      final int _cursorIndexOfDesignName = CursorUtil.getColumnIndexOrThrow(_cursor, "design_name");
      final int _cursorIndexOfDesignDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "design_description");
      final int _cursorIndexOfDesignType = CursorUtil.getColumnIndexOrThrow(_cursor, "design_type");
      final int _cursorIndexOfUploadedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_html");
      final int _cursorIndexOfIsBackgroundMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "is_background_media");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_time");
      final int _cursorIndexOfSchedulePlayTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_play_time_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final DesignList _result;
      // moveToFirst is false when nothing matched, which leads to the null result below. Any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new DesignList();
        _result.setDid(_cursor.getInt(_cursorIndexOfDid));
        _result.setDesignId(_cursor.getInt(_cursorIndexOfDesignId));
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        _result.setPlaylistId(_tmpPlaylistId);
        final String _tmpScheduleId;
        if (_cursor.isNull(_cursorIndexOfScheduleId)) {
          _tmpScheduleId = null;
        } else {
          _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
        }
        _result.setScheduleId(_tmpScheduleId);
        _result.setSubScheduleId(_cursor.getInt(_cursorIndexOfSubScheduleId));
        final String _tmpDesignName;
        if (_cursor.isNull(_cursorIndexOfDesignName)) {
          _tmpDesignName = null;
        } else {
          _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName);
        }
        _result.setDesignName(_tmpDesignName);
        final String _tmpDesignDescription;
        if (_cursor.isNull(_cursorIndexOfDesignDescription)) {
          _tmpDesignDescription = null;
        } else {
          _tmpDesignDescription = _cursor.getString(_cursorIndexOfDesignDescription);
        }
        _result.setDesignDescription(_tmpDesignDescription);
        _result.setDesignType(_cursor.getInt(_cursorIndexOfDesignType));
        final String _tmpUploadedHtml;
        if (_cursor.isNull(_cursorIndexOfUploadedHtml)) {
          _tmpUploadedHtml = null;
        } else {
          _tmpUploadedHtml = _cursor.getString(_cursorIndexOfUploadedHtml);
        }
        _result.setUploadedHtml(_tmpUploadedHtml);
        final String _tmpIsBackgroundMedia;
        if (_cursor.isNull(_cursorIndexOfIsBackgroundMedia)) {
          _tmpIsBackgroundMedia = null;
        } else {
          _tmpIsBackgroundMedia = _cursor.getString(_cursorIndexOfIsBackgroundMedia);
        }
        _result.setIsBackgroundMedia(_tmpIsBackgroundMedia);
        final String _tmpIntervalTime;
        if (_cursor.isNull(_cursorIndexOfIntervalTime)) {
          _tmpIntervalTime = null;
        } else {
          _tmpIntervalTime = _cursor.getString(_cursorIndexOfIntervalTime);
        }
        _result.setIntervalTime(_tmpIntervalTime);
        _result.setSchedulePlayTimeId(_cursor.getInt(_cursorIndexOfSchedulePlayTimeId));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found, none was found, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
