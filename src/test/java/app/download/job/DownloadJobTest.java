package app.download.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.db.dao.DownloadUrlDao;
import app.network.SocketEventSender;

import com.drasafen.screen.AppController;
import com.drasafen.screen.model.db.DownloadURL;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.JobRunner;

import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    private final MockWebServer server = new MockWebServer();
    /** What the job sends the server: event name and payload. */
    private final List<Object[]> sent = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final File media = new File(context.getFilesDir(), "SampleDigitalMenuZip"); // VMediaView's folder
    private DownloadUrlDao dao;
    private SocketEventSender sender;

    @Before
    public void setUp() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/a.jpg": return new MockResponse().setBody("jpeg");
                    case "/b.mp4": return new MockResponse().setBody("video");
                    case "/spring.menu.zip": return new MockResponse().setBody(zip("index.html"));
                    case "/evil.zip": return new MockResponse().setBody(zip("../outside.html"));
                    case "/logo": return new MockResponse().setBody("logo");
                    default: return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        dao = AppController.peekInstance().getDatabase().downloadUrlDao();
        Socket socket = new Socket(new Manager(), "/", null) {
            @Override
            public String id() {
                return "sid-1";
            }

            @Override
            public Emitter emit(String event, Object... args) {
                sent.add(new Object[]{event, args[0]});
                return this;
            }
        };
        sender = new SocketEventSender(socket, AppController.peekInstance().getDatabase());
        DownloadJob.downloadUrls.clear();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void downloadsFilesAndUnpacksThePackage() throws Exception {
        addRow(server.url("/a.jpg").toString());
        addRow(server.url("/b.mp4").toString());
        addRow(server.url("/spring.menu.zip").toString());

        runJob();
        await(() -> new File(media, "spring.menu/index.html").exists() && !new File(media, "spring.menu.zip").exists());

        assertTrue(new File(media, "a.jpg").exists());
        assertTrue(new File(media, "b.mp4").exists());
        for (String name : new String[]{"/a.jpg", "/b.mp4", "/spring.menu.zip"}) {
            DownloadURL row = row(name);
            assertEquals(2, row.getDownload_status());
            assertTrue(row.getDownloadID() > 0);
        }
        assertEquals(3, ((JSONObject) sentEvent("DEVICE_SCHEDULE_STATUS")).getInt("schedule_status"));
        assertEquals("100.0", ((JSONObject) lastSent("CALL_BACK_EVENT_IMAGE_HTML_DOWNLOAD")).getString("downloading_percent"));
    }

    @Test
    public void anHttpErrorPutsTheRowBackAndIsNotRetried() throws Exception {
        addRow(server.url("/gone.jpg").toString());

        runJob();
        await(() -> lastSent("CALL_BACK_EVENT_IMAGE_HTML_DOWNLOAD") != null);

        DownloadURL row = row("/gone.jpg");
        assertEquals(0, row.getDownload_status());
        assertEquals("0", row.getIsCompletedDownload());
        assertTrue(JobManager.instance().getAllJobRequestsForTag("JOB_DOWNLOAD").isEmpty());
    }

    @Test
    public void aConnectionErrorIsRetriedWhileOnline() throws Exception {
        addRow(server.url("/a.jpg").toString());
        server.shutdown();

        runJob();

        await(() -> !JobManager.instance().getAllJobRequestsForTag("JOB_DOWNLOAD").isEmpty());
    }

    @Test
    public void aFileWithoutExtensionIsMarkedDone() throws Exception {
        addRow(server.url("/logo").toString());

        runJob();
        await(() -> row("/logo").getDownload_status() == 2);

        assertTrue(new File(media, "logo").exists());
    }

    @Test
    public void aPackageWithAnEntryOutsideItsFolderIsNotUnpacked() throws Exception {
        addRow(server.url("/evil.zip").toString());

        runJob();
        await(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("has entries outside")));

        assertFalse(new File(media, "outside.html").exists());
        assertTrue(new File(media, "evil.zip").exists());
    }

    private void addRow(String url) {
        DownloadURL row = new DownloadURL();
        row.setImage_html_path(url);
        row.setScheduleId("1");
        row.setAccountDeviceScreensId("5");
        row.setIsCompletedDownload("0");
        dao.insert(row);
    }

    private DownloadURL row(String path) {
        return dao.getByPath(server.url(path).toString()).get(0);
    }

    /** Schedules the job as the app does and runs it as the platform would. */
    private void runJob() {
        DownloadJob.schedule();
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("JOB_DOWNLOAD").iterator().next();
        JobManager.instance().cancelAllForTag("JOB_DOWNLOAD");
        JobRunner.run(new DownloadJobCreator(sender).create(request.getTag()), request);
    }

    /** Runs the callbacks posted to the main thread until done holds, for five seconds at most. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Object sentEvent(String event) {
        return sent.stream().filter(e -> e[0].equals(event)).map(e -> e[1]).findFirst().orElse(null);
    }

    private Object lastSent(String event) {
        return sent.stream().filter(e -> e[0].equals(event)).map(e -> e[1]).reduce((a, b) -> b).orElse(null);
    }

    private static Buffer zip(String entry) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write("<html></html>".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Buffer().write(bytes.toByteArray());
    }
}
