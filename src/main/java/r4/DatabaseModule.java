package r4;

import android.content.Context;

import androidx.room.Room;

import com.drasafen.screen.data.db.AppDatabase;

/**
 * Builds the app's Room database in a file. The callers query it on the main thread too, so the
 * builder allows that.
 */
public class DatabaseModule {

  public AppDatabase provideAppDatabase(Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "screen.db")
        .allowMainThreadQueries()
        .build();
  }
}
