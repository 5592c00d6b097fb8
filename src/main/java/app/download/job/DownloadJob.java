/*
 * Background job that downloads every pending row from the local database into the app's files
 * directory and reports progress per screen through the socket sender. onRunJob first marks rows
 * whose file is already on disk and sends progress for scheduled screens through
 * queueScheduleUrls. It then drops URLs still held in the static downloadUrls list from an earlier
 * run and registers the rest there. Each remaining URL either starts a download, or is marked done
 * if its file exists. The download callbacks update the row, clear the static entry, resend
 * progress from updateProgress and unpack zip archives on a new thread. schedule enqueues the job
 * under the tag the creator maps to this class.
 */
package app.download.job;

import support.AppUtils;

import downloader.DownloadCallback;
import downloader.DownloadException;
import downloader.DownloadListener;
import downloader.DownloadProgress;
import downloader.DownloadRequest;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.drasafen.screen.AppController;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.receiver.ConnectivityReceiver;

import downloader.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.ZipFile;

import app.network.SocketEventSender;

import timber.log.Timber;

/**
 * The creator returns a new instance for each create call, so instance fields such as pendingUrls
 * start fresh, while the static fields are shared by every instance.
 */
public class DownloadJob extends Job {

    /**
     * Static, so it is shared by every run. It holds URLs already queued so a later run skips
     * them, and the callbacks remove an entry when its download finishes or fails. The job's
     * thread and the callbacks' thread both use it, so each pass over it holds its lock.
     */
    public static List<DownloadURL> downloadUrls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Application context from AppController, used for the files directory and for the
     * connectivity check before a retry.
     */
    private Context context;
    /**
     * Receives every progress and status message this job sends.
     */
    private SocketEventSender listener;
    /**
     * Paths started in the current run, so a path listed twice in the pending rows is downloaded
     * only once.
     */
    private List<String> pendingUrls = new ArrayList<>();
    /**
     * Static and written by updateProgress, which returns it under the class lock, so each send
     * gets the percent computed for its own screen.
     */
    private static float progress;

    public DownloadJob(SocketEventSender listener) {
        this.listener = listener;
        this.context = AppController.getSharedInstance().getApplicationContext();
    }

    /**
     * Percent of the screen's URLs that are complete, using integer division before widening to
     * float: 3 of 8 gives 300 / 8 = 37, returned as 37.0. When the screen has no rows, the last
     * value stored in the static field is returned unchanged.
     */
    private static synchronized float updateProgress(DownloadURL downloadURL) {
        int downloadComplete = AppController.peekInstance().getDatabase().downloadUrlDao().getCompletedCount(downloadURL.getAccountDeviceScreensId());
        int downloadCount = AppController.peekInstance().getDatabase().downloadUrlDao().getCount(downloadURL.getAccountDeviceScreensId());
        if (downloadCount > 0) {
            Timber.d("download complete count %s", downloadComplete);
            Timber.d("total url list size %s", downloadCount);
            Timber.d("screen id %s", downloadURL.getAccountDeviceScreensId());
            progress = (downloadComplete * 100) / downloadCount;
        }
        return progress;
    }

    /**
     * Resolves each entry name against destDir and returns false at the first entry whose
     * canonical path is neither destDir nor below it. With destDir /f/menu, an entry "../x.html"
     * resolves to /f/x.html, so the archive is rejected before extraction. The archive is opened
     * only to read entry names.
     */
    private static boolean entriesStayInside(File archive, File destDir) throws IOException {
        String destPath = destDir.getCanonicalPath();
        // The trailing separator keeps a sibling folder such as /f/menu2 from matching the prefix
        // /f/menu.
        String base = destPath + File.separator;
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(archive)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String target = new File(destDir, entries.nextElement().getName()).getCanonicalPath();
                if (!target.equals(destPath) && !target.startsWith(base)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Enqueues an immediate run tagged "JOB_DOWNLOAD", the tag DownloadJobCreator maps to this
     * class. setUpdateCurrent(true) replaces a pending request with the same tag instead of
     * queuing another. The error callback calls this to retry.
     */
    public synchronized static void schedule() {
        JobRequest.Builder jobRequestBuilder = new JobRequest.Builder("JOB_DOWNLOAD");
        JobRequest request = jobRequestBuilder.setExtras(new PersistableBundleCompat())
                .startNow()
                .setUpdateCurrent(true)
                .build();
        request.schedule();
    }


    /**
     * For a screen with a nonzero schedule id, sends a status for each completed URL of that
     * schedule, each carrying the screen's overall percent as a string: 5 complete of 10 sends
     * "50". Nothing is sent when the screen has no URL rows, which also keeps the division away
     * from zero.
     */
    private void queueScheduleUrls(ScreenModel screenModel) {
        Timber.d("screenModel schedule id %s", screenModel.getSchedule_id());
        if (screenModel.getSchedule_id() != 0) {
            int downloadComplete = AppController.peekInstance().getDatabase().downloadUrlDao().getCompletedCount(String.valueOf(screenModel.getAccount_device_screens_id()));
            int downloadCount = AppController.peekInstance().getDatabase().downloadUrlDao().getCount(String.valueOf(screenModel.getAccount_device_screens_id()));
            if (downloadCount > 0) {
                Timber.d("downloadComplete count %s", downloadComplete);
                Timber.d("downloadCount count %s", downloadCount);
                List<DownloadURL> urls = AppController.getSharedInstance().getDatabase().downloadUrlDao().getCompletedBySchedule(screenModel.getSchedule_id());
                for (int i = 0; i < urls.size(); i++) {
                    String imageHtmlPath = urls.get(i).getImage_html_path();
                    // The file name is the text after the last slash; a path with no slash yields
                    // the whole string, because lastIndexOf returns -1.
                    String fileName = imageHtmlPath.substring(imageHtmlPath.lastIndexOf('/') + 1);
                    listener.sendImageHtmlDownloadStatus(fileName, urls.get(i), String.valueOf((downloadComplete * 100) / downloadCount));
                }
            }
        }
    }

    /**
     * Only logs, then keeps the base class behaviour; onReschedule below does the same.
     */
    @Override
    protected void onCancel() {
        Timber.d("onCancel");
        super.onCancel();
    }

    @Override
    protected void onReschedule(int newJobId) {
        Timber.d("onReschedule");
        super.onReschedule(newJobId);
    }

    @Override
    protected Result onRunJob(Params params) {
        params.getExtras();

        // The DAO's pending rows. This list is filtered in place below and captured by the
        // callbacks, which look up entries in it by position.
        List<DownloadURL> cachedDownloadUrls = AppController.getSharedInstance().getDatabase().downloadUrlDao().getPending();
        // Every download and extraction lands under this folder in the app's private files
        // directory.
        File zipDir = new File(context.getFilesDir().getAbsolutePath(), "SampleDigitalMenuZip");

        if (cachedDownloadUrls.size() > 0) {
            for (int i = 0; i < cachedDownloadUrls.size(); i++) {
                String image_html_path = cachedDownloadUrls.get(i).getImage_html_path();
                String fileName = image_html_path.substring(image_html_path.lastIndexOf('/') + 1);
                File file = new File(zipDir + File.separator + fileName);
                // A file already on disk counts as downloaded, so its row gets the same status
                // update the completion callback writes. The row stays in this list and later
                // reaches the existing-file branch of the download loop.
                if (file.exists()) {
                    Timber.w("%s --Exists  -->%s", fileName, image_html_path);
                    AppController.peekInstance().getDatabase().downloadUrlDao().updateStatus(image_html_path, 2, String.valueOf(1));
                }
            }
        }

        List<ScreenModel> allScreenList = AppController.getSharedInstance().getDatabase().screenDao().getAll();

        // Sends schedule progress for every stored screen before any new download starts.
        for (int i = 0; i < allScreenList.size(); i++) {
            queueScheduleUrls(allScreenList.get(i));
        }

        // Skip URLs that an earlier run has already queued
        synchronized (downloadUrls) {
            // Removing at i and stepping i back one keeps the next element, which shifts into slot
            // i, from being skipped. The inner break stops at the first match.
            for (int i = 0; i < cachedDownloadUrls.size(); i++) {
                for (int j = 0; j < downloadUrls.size(); j++) {
                    if (cachedDownloadUrls.get(i).getImage_html_path().equals(downloadUrls.get(j).getImage_html_path())) {
                        cachedDownloadUrls.remove(i);
                        i--;
                        break;
                    }
                }
            }

            // The remaining rows are registered so that a run starting before these downloads
            // finish will skip them.
            downloadUrls.addAll(cachedDownloadUrls);
        }

        Timber.d("allScreenList list size: %s", allScreenList.size());
        Timber.d("download list size: %s", cachedDownloadUrls.size());
        Timber.d("static url list size: %s", downloadUrls.size());

        // Reset on each run because the field belongs to this instance.
        pendingUrls.clear();

        // Sent once per run before the download loop, even when no rows are pending.
        listener.sendDeviceScheduleStatus(3);

        if (!cachedDownloadUrls.isEmpty()) {
            for (int i = 0; i < cachedDownloadUrls.size(); i++) {
                String image_html_path = cachedDownloadUrls.get(i).getImage_html_path();
                String fileName = image_html_path.substring(image_html_path.lastIndexOf('/') + 1);
                File file = new File(zipDir + File.separator + fileName);
                // Guards against the same path appearing more than once in the pending rows within
                // this run.
                if (!pendingUrls.contains(image_html_path)) {
                    if (!file.exists()) {
                        Timber.d("%s -- Not Exists --> %s --> %s \n %s", fileName, image_html_path, file.exists(), file);
                        pendingUrls.add(image_html_path);

                        // The progress listener is empty; progress is reported per completed file,
                        // not per byte.
                        DownloadTask downloadTask = DownloadRequest.download(image_html_path, zipDir.getAbsolutePath(), fileName)
                                .build().setProgressListener(new DownloadListener() {
                            @Override
                            public void onProgress(DownloadProgress downloadedBytes) {
                            }
                        });

                        // A copy of the loop index, because an anonymous class can capture only
                        // effectively final locals. The callbacks use it to find this row in
                        // cachedDownloadUrls.
                        int pos = i;
                        int downloadId = downloadTask.start(new DownloadCallback() {
                            @Override
                            public void onDownloadComplete(DownloadTask request) {
                                Timber.d("pos: %d -->ID_%d --> %s", pos, request.getDownloadId(), request.getUrl());
                                String fileName = image_html_path.substring(image_html_path.lastIndexOf('/') + 1, image_html_path.length());
                                // Includes the dot, for example ".zip"; empty for a name with no dot.
                                String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";

                                // Marks the row before progress is recomputed, so the completed
                                // count already includes this file.
                                AppController.peekInstance().getDatabase().downloadUrlDao().updateStatus(image_html_path, 2, String.valueOf(1));

                                // Removes the matching entry from the static list so a later run
                                // can queue this path again. Any exception during the lookup is
                                // swallowed and the scan continues.
                                synchronized (downloadUrls) {
                                    for (int i = 0; i < downloadUrls.size(); i++) {
                                        try {
                                            if (cachedDownloadUrls.get(pos).getImage_html_path().equals(downloadUrls.get(i).getImage_html_path())) {
                                                downloadUrls.remove(i);
                                                break;
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }
                                }

                                // Each row sharing this path gets its own status with the percent
                                // for its own screen, since one file can belong to several
                                // screens.
                                List<DownloadURL> cachedUrlList = AppController.peekInstance().getDatabase().downloadUrlDao().getByPath(image_html_path);
                                for (int j = 0; j < cachedUrlList.size(); j++) {
                                    listener.sendImageHtmlDownloadStatus(fileName, cachedUrlList.get(j), String.valueOf(updateProgress(cachedUrlList.get(j))));
                                }

                                // equalsIgnoreCase means a ".ZIP" name is extracted as well.
                                if (extension.equalsIgnoreCase(".zip")) {
                                    // Unpack the archive next to it and remove the zip
                                    Thread t = new Thread() {
                                        public void run() {
                                            try {
                                                String archivePath = zipDir.getPath() + File.separator + fileName;
                                                // The target folder is the file name less ".zip", so
                                                // "menu.v2.zip" extracts into "menu.v2".
                                                String extractPath = zipDir.getPath() + File.separator + fileName.substring(0, fileName.length() - extension.length());
                                                // An archive with any entry outside extractPath is
                                                // logged and left in place without being extracted.
                                                if (!entriesStayInside(new File(archivePath), new File(extractPath))) {
                                                    Timber.w("%s has entries outside %s", fileName, extractPath);
                                                    return;
                                                }
                                                // zip4j extracts into extractPath, and the archive
                                                // is deleted only after extractAll returns without
                                                // throwing.
                                                ZipFile zipArchive = new ZipFile(archivePath);
                                                zipArchive.extractAll(extractPath);
                                                AppUtils.deleteFile(archivePath);
                                            } catch (ZipException e) {
                                                Timber.e(e, "Zip Exception");
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                Timber.e(e, "Zip read error");
                                                e.printStackTrace();
                                            }
                                        }
                                    };
                                    t.start();
                                }
                            }

                            @Override
                            public void onError(DownloadException e, DownloadTask request) {
                                // Failure path: the static entry is dropped, the row is reset,
                                // progress is resent and a retry may be scheduled.
                                Timber.w("pos: %d -->ERR_ID_%d --> %s", pos, request.getDownloadId(), request.getUrl());
                                // Unlike the completion path, this removes the entry by list
                                // equality on the row object rather than by index.
                                synchronized (downloadUrls) {
                                    for (int i = 0; i < downloadUrls.size(); i++) {
                                        try {
                                            if (cachedDownloadUrls.get(pos).getImage_html_path().equals(downloadUrls.get(i).getImage_html_path())) {
                                                downloadUrls.remove(cachedDownloadUrls.get(pos));
                                                break;
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }
                                }

                                // Writes the values opposite to the completion update, so progress
                                // is recomputed without this file.
                                AppController.peekInstance().getDatabase().downloadUrlDao().updateStatus(image_html_path, 0, String.valueOf(0));
                                List<DownloadURL> cachedUrlList = AppController.peekInstance().getDatabase().downloadUrlDao().getByPath(image_html_path);
                                for (int j = 0; j < cachedUrlList.size(); j++) {
                                    listener.sendImageHtmlDownloadStatus(fileName, cachedUrlList.get(j), String.valueOf(updateProgress(cachedUrlList.get(j))));
                                }

                                // Only a non-server failure while a connection is available
                                // schedules a new run, which processes every pending row again; a
                                // server error is not retried here.
                                if (!e.isServerError()) {
                                    if (ConnectivityReceiver.Companion.isConnected(context)) {
                                        DownloadJob.schedule();
                                    }
                                }
                            }
                        });

                        // Stores the id that start returned against the row's path.
                        AppController.peekInstance().getDatabase().downloadUrlDao().updateDownloadId(image_html_path, downloadId);
                    } else {
                        // The file exists, so no download starts: the static entry is dropped, the
                        // row is marked complete and progress is sent as in the completion
                        // callback.
                        Timber.w("%s --Exists  -->%s", fileName, image_html_path);
                        synchronized (downloadUrls) {
                            for (int j = 0; j < downloadUrls.size(); j++) {
                                try {
                                    if (cachedDownloadUrls.get(i).getImage_html_path().equals(downloadUrls.get(j).getImage_html_path())) {
                                        downloadUrls.remove(j);
                                        break;
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }

                        AppController.peekInstance().getDatabase().downloadUrlDao().updateStatus(image_html_path, 2, String.valueOf(1));
                        List<DownloadURL> cachedUrlList = AppController.peekInstance().getDatabase().downloadUrlDao().getByPath(image_html_path);
                        for (int j = 0; j < cachedUrlList.size(); j++) {
                            listener.sendImageHtmlDownloadStatus(fileName, cachedUrlList.get(j), String.valueOf(updateProgress(cachedUrlList.get(j))));
                        }
                    }
                }
            }
            // Returns as soon as the downloads are started; their results arrive later through the
            // callbacks, so SUCCESS does not mean the files are present.
            return Result.SUCCESS;
        }
        return Result.SUCCESS;
    }

}
