package com.drasafen.screen;

import android.content.Context;

import androidx.multidex.MultiDex;

import B4.AppBootstrap;

import com.evernote.android.job.JobManager;
import com.drasafen.screen.data.db.AppDatabase;

import app.download.job.DownloadJobCreator;
import app.network.SocketEventSender;
import io.socket.client.Socket;
import timber.log.Timber;

/**
 * Application entry point that exposes itself through a static instance, which is set only once
 * onCreate runs.
 */
public class AppController extends ManagedActivity {

    SocketEventSender sessionManager;
    AppDatabase database;
    Socket appPreferences;

    private static AppController instance;

    /**
     * Returns null if called before onCreate has run.
     */
    public static AppController peekInstance() {
        return instance;
    }

    public static synchronized AppController getSharedInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public AppDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be set before the calls below, because the config step reads it back
        // through getSharedInstance.
        instance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        AppBootstrap.init(this, sessionManager);
        new y4.a_2.a_3().b(this).c(0).d(getPackageName()).e(true).a();
        // Both timeouts are 30000, which is 30 seconds if the values are in milliseconds.
        V0.g_2 config = V0.g_2.f().c(true).d(30000).b(30000).a();
        V0.f_2.c(AppController.getSharedInstance().getApplicationContext(), config);
        // The job creator receives the injected session manager, so this must run after
        // super.onCreate has performed injection.
        JobManager.create(this).addJobCreator(new DownloadJobCreator(sessionManager));
    }
}
