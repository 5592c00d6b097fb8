package com.drasafen.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ViewSwitcher;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowViewAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The start command's host (start.sh): Robolectric stands in for the device. It creates the
 * Application from the manifest, launches the launcher activity, runs the main looper in real time
 * for -Dhost.seconds (default 60; with -Dhost.restart=S it closes every activity and service after
 * S seconds and launches the app again), starts the activities, services and jobs the app asks for as the
 * platform would, sends the minute tick, prints the app's log, and at the end prints the foreground
 * activity and saves a picture of its window to target/screen.png. Not a test: surefire runs it
 * only when named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land", shadows = AppHost.ShadowViewSwitcher.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Set<Integer> runningJobs = new HashSet<>();
    private final ExecutorService jobThreads = Executors.newCachedThreadPool();

    /**
     * Robolectric's ViewAnimator shadow keeps the shown child to itself, so the real getNextView
     * always gives child 1 and an ImageSwitcher puts every second image into the hidden child.
     */
    @Implements(ViewSwitcher.class)
    public static class ShadowViewSwitcher extends ShadowViewAnimator {
        @RealObject
        private ViewSwitcher switcher;

        @Implementation
        protected View getNextView() {
            return switcher.getChildAt(switcher.getDisplayedChild() == 0 ? 1 : 0);
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long start = System.currentTimeMillis();
        long end = start + Long.getLong("host.seconds", 60) * 1000;
        long restart = Long.getLong("host.restart", 0) * 1000;
        long nextTick = start + 60_000;
        startActivity(launch);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (restart > 0 && System.currentTimeMillis() >= start + restart) {
                restart = 0;
                System.out.println("HOST: closing every activity and service and launching the app again");
                for (ActivityController<? extends Activity> controller : activities) {
                    controller.pause().stop().destroy();
                }
                activities.clear();
                for (ServiceController<? extends Service> controller : services.values()) {
                    controller.destroy();
                }
                services.clear();
                startActivity(launch);
            }
            if (System.currentTimeMillis() >= nextTick) {
                nextTick += 60_000;
                app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                startActivity(next);
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> controller = services.remove(next.getComponent().getClassName());
                if (controller != null) {
                    controller.destroy();
                }
            }
            finishActivities();
            runJobs(app);
        }
        Activity top = null;
        for (ActivityController<? extends Activity> controller : activities) {
            top = controller.get();
        }
        System.out.println("HOST: foreground activity: " + (top == null ? "none" : top.getClass().getName()));
        if (top != null) {
            View view = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File picture = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("HOST: picture saved to " + picture.getAbsolutePath());
        }
        jobThreads.shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("HOST: a system screen the host doesn't show: " + intent.getAction());
            return;
        }
        System.out.println("HOST: starting " + intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                controller.pause().stop().destroy();
            }
            activities.clear();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        activities.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void finishActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                activities.remove(i).pause().stop().destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            System.out.println("HOST: starting service " + name);
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, 1);
    }

    /** Runs each job the app scheduled, once it is due, on a worker thread, as the platform's job service would. */
    private void runJobs(Application app) {
        for (JobRequest due : JobManager.instance().getAllJobRequests()) {
            int id = due.getJobId();
            if (due.getScheduledAt() + due.getStartMs() > System.currentTimeMillis()) {
                continue;
            }
            synchronized (runningJobs) {
                if (!runningJobs.add(id)) {
                    continue;
                }
            }
            jobThreads.execute(() -> {
                try {
                    JobProxy.Common common = new JobProxy.Common(app, new JobCat("AppHost"), id);
                    JobRequest request = common.getPendingRequest(true, true);
                    if (request != null) {
                        System.out.println("HOST: running job " + request.getTag());
                        common.executeJobRequest(request, null);
                    }
                } finally {
                    synchronized (runningJobs) {
                        runningJobs.remove(id);
                    }
                }
            });
        }
    }
}
