// Stands in for PRDownloader's progress (see Downloader): bytes written so far and the whole
// size, -1 when the server doesn't say.
package downloader;

public final class DownloadProgress {

    public final long currentBytes;
    public final long totalBytes;

    DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
