package B4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.network.SocketEventSender;

/**
 * Tracks whether the app is in the foreground (an activity of it is started) and tells the server
 * through the sender's updateAppMode each time that changes after the start (the socket's connect
 * reports the first state).
 */
public final class AppBootstrap implements Application.ActivityLifecycleCallbacks {

    /**
     * The splash's answer to start: go on (start the socket service) or wait (stop it).
     */
    public interface BootstrapListener {
        void onFinishSplash();

        void onRetry();
    }

    private static AppBootstrap instance;

    private final Application application;
    private SocketEventSender sender;
    private volatile int startedActivities;
    private boolean wentToBackground;

    private AppBootstrap(Application application, SocketEventSender sender) {
        this.application = application;
        this.sender = sender;
    }

    /**
     * Starts the tracking once per application; a later call only hands over the sender.
     */
    public static synchronized void init(Application application, SocketEventSender sender) {
        if (instance == null || instance.application != application) {
            instance = new AppBootstrap(application, sender);
            application.registerActivityLifecycleCallbacks(instance);
        } else {
            instance.sender = sender;
        }
    }

    public static synchronized AppBootstrap getInstance() {
        return instance;
    }

    public static AppBootstrap create(Application application, SocketEventSender sender) {
        init(application, sender);
        return getInstance();
    }

    /**
     * True while an activity of the app is started.
     */
    public boolean isActive() {
        return startedActivities > 0;
    }

    /**
     * With a network the splash goes on (onFinishSplash), without one it is told to retry.
     */
    public void start(BootstrapListener listener) {
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.onFinishSplash();
        } else {
            listener.onRetry();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wentToBackground && sender != null) {
            sender.updateAppMode(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            wentToBackground = true;
            if (sender != null) {
                sender.updateAppMode(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
