// Stands in for PRDownloader's progress listener (see Downloader); called on the main thread.
package downloader;

public interface DownloadListener {

    void onProgress(DownloadProgress progress);
}
