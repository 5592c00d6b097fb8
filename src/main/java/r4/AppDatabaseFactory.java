package r4;

import android.content.Context;

import com.drasafen.screen.data.db.AppDatabase;

public final class AppDatabaseFactory {

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    return instance.provideAppDatabase(context);
  }
}
