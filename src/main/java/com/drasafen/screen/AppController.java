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
    Socket socket;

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
        new prefs.Prefs.Builder().setContext(this).setMode(Context.MODE_PRIVATE).setPrefsName(getPackageName()).setUseDefaultSharedPreference(true).build();
        // Both timeouts are 30000, which is 30 seconds if the values are in milliseconds.
        downloader.DownloaderConfig config = downloader.DownloaderConfig.newBuilder().setResumeEnabled(true).setReadTimeout(30000).setConnectTimeout(30000).build();
        downloader.Downloader.initialize(AppController.getSharedInstance().getApplicationContext(), config);
        // The job creator receives the injected session manager, so this must run after
        // super.onCreate has performed injection.
        JobManager.create(this).addJobCreator(new DownloadJobCreator(sessionManager));
    }
}
