// Stands in for PRDownloader's download listener (see Downloader); called on the main thread.
package downloader;

public interface DownloadCallback {

    void onDownloadComplete(DownloadTask task);

    void onError(DownloadException e, DownloadTask task);
}
