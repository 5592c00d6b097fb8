// Stands in for PRDownloader's error (see Downloader).
package downloader;

public class DownloadException extends Exception {

    private final int httpStatus;

    DownloadException(int httpStatus, String message, Throwable cause) {
        super(message, cause);
        this.httpStatus = httpStatus;
    }

    /** True when the server answered with an HTTP error status, false for a connection or disk error. */
    public boolean isServerError() {
        return httpStatus != 0;
    }
}
