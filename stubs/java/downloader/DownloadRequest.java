// Stands in for PRDownloader's request builder (see Downloader).
package downloader;

public final class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }

    public DownloadTask build() {
        return new DownloadTask(url, dirPath, fileName);
    }
}
