// Stands in for PRDownloader's download task (see Downloader): downloads url into dirPath/fileName
// through a partial file, which is renamed when the whole body has arrived.
package downloader;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadTask {

    private static final AtomicInteger lastId = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private int downloadId;
    private DownloadListener progressListener;

    DownloadTask(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadTask setProgressListener(DownloadListener listener) {
        progressListener = listener;
        return this;
    }

    /** Starts the download in the background and returns its id. */
    public int start(DownloadCallback callback) {
        downloadId = lastId.incrementAndGet();
        Downloader.executor.execute(() -> {
            File part = new File(dirPath, fileName + ".part");
            try {
                fetch(part);
                Downloader.mainHandler.post(() -> callback.onDownloadComplete(this));
            } catch (DownloadException e) {
                if (!Downloader.config.resume) {
                    part.delete();
                }
                Downloader.mainHandler.post(() -> callback.onError(e, this));
            }
        });
        return downloadId;
    }

    private void fetch(File part) throws DownloadException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(Downloader.config.connectTimeout);
            connection.setReadTimeout(Downloader.config.readTimeout);
            long done = part.length();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                if (status == 416) {
                    part.delete(); // the partial file is no part of what the server has now
                }
                throw new DownloadException(status, "HTTP " + status + " for " + url, null);
            }
            if (status != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            part.getParentFile().mkdirs();
            byte[] buffer = new byte[16 * 1024];
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, done > 0)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Reported at most ten times a second, so the main thread isn't flooded
                    if (progressListener != null && SystemClock.uptimeMillis() - lastReport >= 100) {
                        lastReport = SystemClock.uptimeMillis();
                        DownloadProgress progress = new DownloadProgress(done, total);
                        Downloader.mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            if (!part.renameTo(new File(dirPath, fileName))) {
                throw new IOException("cannot rename " + part);
            }
        } catch (IOException e) {
            throw new DownloadException(0, e.toString(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getUrl() {
        return url;
    }
}
