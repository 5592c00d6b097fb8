/*
 * Reacts to three kinds of system broadcast. On boot completion it launches the splash screen and
 * stores a "Device On" log row, but only if the boot-launch preference allows it. On shutdown it
 * always stores a "Device Off" row. On a time, time zone or date change it posts a
 * TimeChangedEvent on the default EventBus, but only while a user is logged in.
 */
package com.drasafen.screen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.model.db.AppLogList;
import com.drasafen.screen.ui.SplashActivity;

import java.sql.Timestamp;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import events.TimeChangedEvent;
import timber.log.Timber;
import prefs.Prefs;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Timber.d("Boot completed...");
            // The boot flag defaults to true, so the app starts at boot unless
            // "is_app_load_at_boot" has been saved as false in this preference file.
            SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            Timber.d("is_app_load_at_boot : %s", sharedPref.getBoolean("is_app_load_at_boot", true));
            if(sharedPref.getBoolean("is_app_load_at_boot", true)) {
                Intent startupIntent = new Intent(context, SplashActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity, and starting
                // an activity from it requires a new task.
                startupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startupIntent);
                AppLogList appLog = new AppLogList();
                appLog.setDeviceStatus("Device On");
                appLog.setDevicePasscode("3");
                appLog.setDeviceUniqueId("");
                // Timestamp.toString gives the JDBC escape form, date then time with fractional
                // seconds, and the empty-string prefix turns it into a String.
                appLog.setDeviceTime("" + new Timestamp(new Date().getTime()));
                AppController.peekInstance().getDatabase().appLogDao().insert(appLog);
            }
        }else if(Intent.ACTION_SHUTDOWN.equals(intent.getAction())){
            Timber.d("Device rebooting...");
            AppLogList appLog = new AppLogList();
            appLog.setDeviceStatus("Device Off");
            appLog.setDevicePasscode("4");
            appLog.setDeviceUniqueId("");
            appLog.setDeviceTime("" + new Timestamp(new Date().getTime()));
            AppController.peekInstance().getDatabase().appLogDao().insert(appLog);
        } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()) || Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            // The login flag is read through Prefs, not through the preference file used above,
            // and defaults to false, so nothing is posted until it is stored as true.
            if (Prefs.getBoolean("is_user_logged_in",false)) {
                TimeChangedEvent event = new TimeChangedEvent();
                // The event only reaches subscribers that are registered on the default EventBus
                // at the moment it is posted.
                EventBus.getDefault().post(event);
            }
        }
    }
}
