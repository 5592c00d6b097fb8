package com.drasafen.screen.ui.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;

import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.data.db.AppDatabase;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.ui.LicenseExpiredActivity;
import com.drasafen.screen.ui.SplashActivity;
import com.drasafen.screen.ui.VMediaView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.SocketEventSender;
import event.MinuteTickEvent;
import events.DeviceLinkedEvent;
import events.SessionEvent;
import events.TimeChangedEvent;
import prefs.Prefs;
import support.AppUtils;
import w4.AddedScreenEvent;
import w4.DeleteScreenEvent;
import w4.DeviceDetailEvent;
import w4.NoScheduleScreenEvent;
import w4.ScreenshotEvent;
import w4.SyncDeviceEvent;
import w4.UpdateScreenScheduleEvent;

/**
 * The playback screen, opened once the device is linked: one VMediaView per stored screen region,
 * at the region's place, following the server's screen events.
 */
public class ScreenActivity extends ScreenBaseActivity {
    /**
     * Injected through ScreenActivityFieldSetter.
     */
    SocketEventSender presenter;
    private FrameLayout screenLayout;

    @Override
    public void setupViews() {
        screenLayout = findViewById(R.id.screen_layout);
        applyOrientation();
        if (!openLicenseExpired()) {
            showScreens(AppController.peekInstance().getDatabase().screenDao().getAll());
        }
    }

    @Override
    public void setupListeners() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_screen;
    }

    @Override
    public SocketEventSender getPresenter() {
        return presenter;
    }

    /**
     * Opens the licence-expired screen instead of playing once the stored expiry date
     * (device_expire_on, "yyyy-MM-dd") is before today.
     */
    private boolean openLicenseExpired() {
        String expireOn = Prefs.getString("device_expire_on", "");
        if (expireOn.isEmpty() || AppUtils.getCurrentDateTime().substring(0, 10).compareTo(expireOn) <= 0) {
            return false;
        }
        startActivity(new Intent(this, LicenseExpiredActivity.class));
        finish();
        return true;
    }

    /**
     * device_orientation 1 to 4: landscape, portrait, and the two upside-down forms; other values
     * landscape.
     */
    private void applyOrientation() {
        int[] orientations = {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT};
        int orientation = Prefs.getInt("device_orientation", 1);
        setRequestedOrientation(orientation >= 1 && orientation <= 4 ? orientations[orientation - 1] : orientations[0]);
    }

    /**
     * Puts up each screen's region anew (replacing the one it had) and starts its schedule.
     */
    private void showScreens(List<ScreenModel> screens) {
        for (ScreenModel screen : screens) {
            removeScreen(screen.getAccount_device_screens_id());
            VMediaView region = new VMediaView(this);
            region.setScreenId(screen.getAccount_device_screens_id());
            region.setScheduleId(screen.getSchedule_id());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screen.getScreen_width(), screen.getScreen_height());
            params.leftMargin = screen.getScreen_left();
            params.topMargin = screen.getScreen_top();
            screenLayout.addView(region, params);
            region.checkSchedule();
        }
    }

    private void removeScreen(int screenId) {
        for (int i = screenLayout.getChildCount() - 1; i >= 0; i--) {
            if (((VMediaView) screenLayout.getChildAt(i)).getScreenId() == screenId) {
                screenLayout.removeViewAt(i);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreensAdded(AddedScreenEvent event) {
        showScreens(event.screens);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenScheduleUpdated(UpdateScreenScheduleEvent event) {
        showScreens(event.screens);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreensLeftWithoutSchedule(NoScheduleScreenEvent event) {
        showScreens(event.screens);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreensDeleted(DeleteScreenEvent event) {
        for (ScreenModel screen : event.screens) {
            removeScreen(screen.getAccount_device_screens_id());
        }
    }

    /**
     * Re-checks a region's schedule when one of its play times or sub-schedules starts this minute
     * or ended the minute before; between these the region plays on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinuteTick(MinuteTickEvent event) {
        if (openLicenseExpired()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.ROOT);
        String start = minute.format(calendar.getTime());
        calendar.add(Calendar.MINUTE, -1);
        String end = minute.format(calendar.getTime());
        AppDatabase db = AppController.peekInstance().getDatabase();
        for (int i = 0; i < screenLayout.getChildCount(); i++) {
            VMediaView region = (VMediaView) screenLayout.getChildAt(i);
            if (db.scheduleTimeDao().getByAllKeys(region.getScheduleId(), day, start.substring(11), end.substring(11)) != null
                    || !db.subScheduleDao().getByKeys(region.getScheduleId(), start, end).isEmpty()) {
                region.checkSchedule();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(TimeChangedEvent event) {
        if (!openLicenseExpired()) {
            for (int i = 0; i < screenLayout.getChildCount(); i++) {
                ((VMediaView) screenLayout.getChildAt(i)).checkSchedule();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDetail(DeviceDetailEvent event) {
        applyOrientation();
    }

    /**
     * Details the server sends for a linked device (ADMIN_UPDATE_DEVICE_DETAIL) are stored as the
     * link path stores them; the orientation and the licence check follow at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceLinked(DeviceLinkedEvent event) {
        if ("1".equals(event.response.getRESULT().getIsDeviceLinked())) {
            SplashActivity.storeLinkedDevice(event.response);
            applyOrientation();
            openLicenseExpired();
        }
    }

    /**
     * The server's answer to the device's sync, handled as its changed details are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSynced(SyncDeviceEvent event) {
        onDeviceLinked(new DeviceLinkedEvent(event.response));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshot(ScreenshotEvent event) {
        for (int i = 0; i < screenLayout.getChildCount(); i++) {
            ((VMediaView) screenLayout.getChildAt(i)).updateNowPlaying();
        }
    }

    /**
     * A session out logs the device out and takes it back to the splash, which leads it to
     * linking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionOut(SessionEvent event) {
        if (event.sessionOut) {
            Prefs.putBoolean("is_user_logged_in", false);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
