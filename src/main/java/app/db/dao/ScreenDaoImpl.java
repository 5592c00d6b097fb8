package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.drasafen.screen.model.db.ScreenModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScreenDaoImpl implements ScreenModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScreenModel> __insertionAdapterOfScreenModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScreen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScreen;

  public ScreenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenModel = new EntityInsertionAdapter<ScreenModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ScreenModel` (`account_device_screens_id`,`screen_name`,`screen_top`,`screen_left`,`screen_width`,`screen_height`,`schedule_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScreenModel entity) {
        statement.bindLong(1, entity.getAccount_device_screens_id());
        if (entity.getScreen_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScreen_name());
        }
        statement.bindLong(3, entity.getScreen_top());
        statement.bindLong(4, entity.getScreen_left());
        statement.bindLong(5, entity.getScreen_width());
        statement.bindLong(6, entity.getScreen_height());
        statement.bindLong(7, entity.getSchedule_id());
      }
    };
    this.__preparedStmtOfDeleteByScreen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ScreenModel WHERE account_device_screens_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScreen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ScreenModel SET screen_left = ?, screen_top = ?, screen_width = ?, screen_height = ?, schedule_id = ? WHERE account_device_screens_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends ScreenModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScreenModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByScreen(final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScreen.acquire();
    _stmt.bindLong(1, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScreen.release(_stmt);
    }
  }

  @Override
  public void updateScreen(final int uid, final int left, final int top, final int width,
      final int height, final int scheduleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScreen.acquire();
    _stmt.bindLong(1, left);
    _stmt.bindLong(2, top);
    _stmt.bindLong(3, width);
    _stmt.bindLong(4, height);
    _stmt.bindLong(5, scheduleId);
    _stmt.bindLong(6, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScreen.release(_stmt);
    }
  }

  @Override
  public int getScheduleId(final int uid) {
    final String _sql = "SELECT schedule_id FROM ScreenModel WHERE account_device_screens_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScreenModel> getAll() {
    final String _sql = "SELECT * FROM ScreenModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_device_screens_id");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfScreenTop = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_top");
      final int _cursorIndexOfScreenLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_left");
      final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_width");
      final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_height");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final List<ScreenModel> _result = new ArrayList<ScreenModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScreenModel _item = new ScreenModel();
        _item.setAccount_device_screens_id(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _item.setScreen_name(null);
        } else {
          _item.setScreen_name(_cursor.getString(_cursorIndexOfScreenName));
        }
        _item.setScreen_top(_cursor.getInt(_cursorIndexOfScreenTop));
        _item.setScreen_left(_cursor.getInt(_cursorIndexOfScreenLeft));
        _item.setScreen_width(_cursor.getInt(_cursorIndexOfScreenWidth));
        _item.setScreen_height(_cursor.getInt(_cursorIndexOfScreenHeight));
        _item.setSchedule_id(_cursor.getInt(_cursorIndexOfScheduleId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
