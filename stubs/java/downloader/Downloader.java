// Stands in for the PRDownloader library (its initialize call), which no registry serves. Together
// with the other classes of this package it downloads files over HTTP on background threads and
// delivers the callbacks on the main thread.
package downloader;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Downloader {

    static DownloaderConfig config;
    static Handler mainHandler;
    static final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    });

    private Downloader() {
    }

    public static void initialize(Context context, DownloaderConfig downloaderConfig) {
        config = downloaderConfig;
        mainHandler = new Handler(context.getMainLooper());
    }
}
