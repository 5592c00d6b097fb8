// Stands in for PRDownloader's config and its builder (see Downloader).
package downloader;

public final class DownloaderConfig {

    final boolean resume;
    final int readTimeout;
    final int connectTimeout;

    private DownloaderConfig(Builder b) {
        resume = b.resume;
        readTimeout = b.readTimeout;
        connectTimeout = b.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean resume;
        private int readTimeout;
        private int connectTimeout;

        /** When on, a failed download keeps its partial file and the next try goes on from it. */
        public Builder setResumeEnabled(boolean resume) {
            this.resume = resume;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public DownloaderConfig build() {
            return new DownloaderConfig(this);
        }
    }
}
