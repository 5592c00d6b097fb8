/*
 * Maps the "JOB_DOWNLOAD" tag used by DownloadJob.schedule to a new DownloadJob sharing this
 * creator's socket sender, and returns null for any other tag so that tag is left unhandled by
 * this creator.
 */
package app.download.job;

import app.network.SocketEventSender;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class DownloadJobCreator implements JobCreator {

    SocketEventSender listener;

    public DownloadJobCreator(SocketEventSender listener) {
        this.listener = listener;
    }

    @Override
    public Job create(String tag) {
        switch (tag) {
            case "JOB_DOWNLOAD":
                return new DownloadJob(listener);
            default:
                return null;
        }
    }

}
