/*
 * Keeps a Socket.IO client connected for a screen device and turns the server's events into
 * database changes and EventBus posts. onCreate registers three broadcast receivers, binds each
 * socket event name to a handler and connects; onConnect then joins a room or sends the device's
 * unique details, and flushes pending callback events. Screen events are parsed with Gson into
 * model lists and handed to AsyncTask chains: an update runs DefaultPlaylistSyncTask, then either
 * ScheduleSyncTask or ScreenCleanupTask, and each of those starts DownloadUrlSyncTask when a
 * download priority list is present, which schedules a DownloadJob five seconds later. The
 * injected socket is shared by all handlers; releaseSocket removes its listeners and sets it to
 * null, on onDestroy or onTaskRemoved.
 */
package com.drasafen.screen.service;

import B4.AppBootstrap;
import support.AppUtils;
import api.ApiRequestFactory;
import app.network.SocketEventSender;
import prefs.Prefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.drasafen.screen.AppController;
import com.drasafen.screen.model.DefaultSlideshowList;
import com.drasafen.screen.model.LinkDeviceResponse;
import com.drasafen.screen.model.db.AppLogList;
import com.drasafen.screen.model.db.DefaultDesignList;
import com.drasafen.screen.model.db.DefaultPlaylist;
import com.drasafen.screen.model.db.DesignList;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.model.db.Playlist;
import com.drasafen.screen.model.db.ScheduleDetail;
import com.drasafen.screen.model.db.ScheduleTime;
import com.drasafen.screen.model.db.ScreenModel;
import com.drasafen.screen.model.db.SlideshowList;
import com.drasafen.screen.model.db.SubScheduleEvents;
import com.drasafen.screen.model.db.SubScheduleModel;
import com.drasafen.screen.model.db.SubScheduleRegular;
import com.drasafen.screen.receiver.ConnectivityReceiver;
import com.drasafen.screen.receiver.TimeChangeReceiver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import w4.AddedScreenEvent;
import w4.DeleteScreenEvent;
import w4.DeviceDetailEvent;
import events.DeviceLinkedEvent;
import w4.NoScheduleScreenEvent;
import org.greenrobot.eventbus.EventBus;
import app.download.job.DownloadJob;
import w4.ScreenshotEvent;
import events.SessionEvent;
import w4.SyncDeviceEvent;
import w4.UpdateScreenEvent;
import w4.UpdateScreenScheduleEvent;

public class SocketService extends InjectableService {

    /**
     * Sends the device's own messages back over the socket: socket id updates, device details and
     * callback events; onConnect and both session-out paths depend on it.
     */
    @Inject
    SocketEventSender sessionManager;

    @Inject
    Gson gson;

    /**
     * Shared by every handler and task; releaseSocket sets it to null, and only sendInternetStatus
     * and onCheckWhatsPlaying test for null before use.
     */
    @Inject
    io.socket.client.Socket socket;

    /**
     * Static, so one value serves every instance of this service; onConnect sets it to true.
     */
    private static boolean connected = true;

    private final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();

    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Reconnects when the user unlocks the device, but only if the socket is not already
     * connected, so an open connection is left alone.
     */
    private final BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                if (!socket.connected())
                {
                    socket.connect();
                }
            }
        }
    };

    /**
     * The service is only started, never bound; a bind attempt throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only ACTION_USER_PRESENT is in this filter, so userPresentReceiver sees no other action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // From Android 13 the overload that takes an export flag is used; older versions have only
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(userPresentReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(userPresentReceiver, filter);
        }
        // The minute tick and network changes reach only receivers registered at run time.
        registerReceiver(timeChangeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        try {
            // The handlers are attached before connect() so that events arriving during the
            // handshake are not lost.
            socket.on("connect", this::onConnect);

            socket.on("disconnect", this::onDisconnect);

            socket.on("connect_error", this::onConnectError);

            socket.on("connect_timeout", this::onConnectTimeout);

            socket.on("error", this::onSocketError);

            // Wrapped in a lambda because onTestEvent is static; it only logs.
            socket.on("test_event", args -> {
                onTestEvent(args);
            });

            socket.on("ADMIN_CONFIRM_TO_DEVICE_LINKED", this::onAdminConfirmLinked);

            socket.on("ADMIN_UPDATE_DEVICE_DETAIL", this::onAdminUpdateDeviceDetail);

            socket.on("DEVICE_OR_ACCOUNT_SESSION_OUT", this::onSessionOut);

            socket.on("SYNC_DEVICE_DETAILS", this::onSyncDeviceDetails);

            socket.on("ADD_SCREEN", this::onAddScreen);

            socket.on("UPDATE_SCREEN", this::onUpdateScreen);

            socket.on("UPDATE_DEVICE_DETAILS", this::onUpdateDeviceDetails);

            socket.on("DELETE_SCREEN", this::onDeleteScreen);

            socket.on("CHECK_DEVICE_INTERNET", this::onCheckInternet);

            socket.on("LAUNCH_APPLICATION", this::onLaunchApplication);

            socket.on("DEVICE_EXPIRY_UPDATE", this::onDeviceExpiryUpdate);

            socket.on("CAPTURE_SCREEN", this::onCaptureScreen);

            socket.on("CHECK_DEVICE_WHATS_PLAYING", this::onCheckWhatsPlaying);

            socket.connect().id();
            // A socket another caller connected before these handlers existed sends no connect
            // event to them, so the connect is handled here.
            if (socket.connected()) {
                onConnect(new Object[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every handler reads args[0], so each event must carry at least one argument; a payload that
     * is not a JSONObject ends the handler through toJsonObject returning null.
     */
    void onCheckInternet(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "CHECK_DEVICE_INTERNET");
        if (payload == null) return;

        Timber.i("CHECK_DEVICE_INTERNET <= %s", payload.toString());
        // Replies only when the internet is reachable, and always with status 1; when it is not,
        // no reply is sent at all.
        if (AppUtils.isInternetAvailable()) {
            sendInternetStatus(1);
        }

    }

    /**
     * Brings the app's launcher activity to the front; getLaunchIntentForPackage returns null when
     * the package has no launch activity, in which case nothing starts.
     */
    void onLaunchApplication(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "LAUNCH_APPLICATION");
        if (payload == null) return;

        Timber.i("LAUNCH_APPLICATION <= %s", payload.toString());

        Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.drasafen.screen");

        if (myIntent != null) {
            this.startActivity(myIntent);
        }

    }

    /**
     * Only logs the payload; no preference or database row is changed.
     */
    void onDeviceExpiryUpdate(Object args[]) {
        JSONObject location = toJsonObject(args[0], "DEVICE_EXPIRY_UPDATE");
        if (location == null) return;

        Timber.i("DEVICE_EXPIRY_UPDATE <= %s", location.toString());

    }

    /**
     * The capture itself is done by whichever EventBus subscriber handles ScreenshotEvent.
     */
    void onCaptureScreen(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "CAPTURE_SCREEN");
        if (payload == null) return;

        Timber.i("CAPTURE_SCREEN <= %s", payload.toString());
        ScreenshotEvent event = new ScreenshotEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the same ScreenshotEvent as CAPTURE_SCREEN, so both events lead to the same capture.
     */
    void onCheckWhatsPlaying(Object args[]) {
        if (socket != null) {
            JSONObject payload = toJsonObject(args[0], "CHECK_DEVICE_WHATS_PLAYING");
            if (payload == null) return;

            Timber.i("Whats Playing Socket Called. <= %s", payload.toString());
            ScreenshotEvent event = new ScreenshotEvent();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Parses screens_list into ScreenModel objects; a missing or empty list still runs
     * ScreenRemoveTask, which then deletes nothing and posts DeleteScreenEvent with an empty list.
     */
    private void onDeleteScreen(Object args[]) {

        JSONObject payload = toJsonObject(args[0], "DELETE_SCREEN");
        if (payload == null) return;

        Timber.i("LOG : DELETE_SCREEN <= %s", payload.toString());

        List<ScreenModel> screenModelList = new ArrayList<ScreenModel>();
        JSONArray screensList = payload.optJSONArray("screens_list");

        if (screensList != null && screensList.length() > 0) {
            for (int i = 0; i < screensList.length(); i++) {
                JSONObject screenJson = screensList.optJSONObject(i);
                ScreenModel screenModel = gson.fromJson(screenJson.toString(), ScreenModel.class);
                screenModelList.add(screenModel);
            }
        }
        ScreenRemoveTask removeTask = new ScreenRemoveTask(screenModelList);
        removeTask.execute();
    }

    /**
     * Registered for the connect event and also called directly from onCreate when the socket is
     * already connected; a null socket id triggers a disconnect and reconnect instead of the room
     * join.
     */
    public void onConnect(Object args[]) {
        Timber.i("EVENT_CONNECT");
        try {
            if (socket.id() != null) {
                sessionManager.updateSocketId();
                // A logged-in device joins its room and reports its full details; a device that is
                // not logged in sends only its unique details.
                if (Prefs.getBoolean("is_user_logged_in", false)) {
                    JSONObject jsonObject = new JSONObject();
                    ApiRequestFactory.addCommonParams(jsonObject);
                    jsonObject.put("room_name", "organization_" + Prefs.getString("device_organization_id", "") + "");
                    // JSONObject.put replaces the earlier value for the same key, so for
                    // account_id "42" the emitted room_name is "account_42", not the organization
                    // room.
                    jsonObject.put("room_name", "account_" + Prefs.getString("account_id", ""));
                    jsonObject.put("socket_id", String.valueOf(socket.id()));
                    // status reports whether AppBootstrap says the app is active: 1 when it is, 0
                    // otherwise.
                    if (AppBootstrap.getInstance().isActive()) {
                        jsonObject.put("status", 1);
                    } else {
                        jsonObject.put("status", 0);
                    }
                    Timber.i("CONNECT_TO_ROOM <= %s", jsonObject.toString());
                    socket.emit("CONNECT_TO_ROOM", jsonObject);
                    sessionManager.sendDeviceDetails();
                } else {
                    sessionManager.sendDeviceUniqueDetails();
                }

                this.connected = true;
                // Runs after the room join or detail send, so callbacks queued while offline go
                // out on the new connection.
                sessionManager.sendPendingCallBackEvents();
            } else {
                socket.disconnect();
                socket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the payload to LinkDeviceResponse and posts it; subscribers finish the linking.
     */
    private void onAdminConfirmLinked(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "ADMIN_CONFIRM_TO_DEVICE_LINKED");
        if (payload == null) return;
        Timber.i("ADMIN_CONFIRM_TO_DEVICE_LINKED <= %s", payload.toString());
        LinkDeviceResponse linkDeviceResponse = gson.fromJson(payload.toString(), LinkDeviceResponse.class);
        DeviceLinkedEvent event = new DeviceLinkedEvent(linkDeviceResponse);
        EventBus.getDefault().post(event);
    }

    /**
     * Same handling as ADMIN_CONFIRM_TO_DEVICE_LINKED: both post a DeviceLinkedEvent built the
     * same way.
     */
    private void onAdminUpdateDeviceDetail(Object args[]) {

        JSONObject payload = toJsonObject(args[0], "ADMIN_UPDATE_DEVICE_DETAIL");
        if (payload == null) return;
        Timber.i("ADMIN_UPDATE_DEVICE_DETAIL <= %s", payload.toString());
        LinkDeviceResponse linkDeviceResponse = gson.fromJson(payload.toString(), LinkDeviceResponse.class);
        DeviceLinkedEvent event = new DeviceLinkedEvent(linkDeviceResponse);
        EventBus.getDefault().post(event);
    }

    /**
     * optString returns an empty string for a missing key, so only an is_session_out of "1" (any
     * case) logs the device out; anything else is ignored.
     */
    private void onSessionOut(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "DEVICE_OR_ACCOUNT_SESSION_OUT");
        if (payload == null) return;
        Timber.i("DEVICE_OR_ACCOUNT_SESSION_OUT <= %s", payload.toString());
        if (payload.optString("is_session_out").equalsIgnoreCase("1")) {
            // The callback id is stored before sendCallBackEvent runs, which sends the callback
            // after the id is stored.
            Prefs.putString("master_call_back_event_id", payload.optString("master_callback_event_id"));
            sessionManager.sendCallBackEvent();
            SessionEvent event = new SessionEvent(true);
            EventBus.getDefault().post(event);
            // Clears the shared static download list so no queued media of the ended session is
            // fetched.
            DownloadJob.downloadUrls.clear();
        }
    }

    /**
     * A STATUS of "500" or a JSON null (read by optString as the text "null") drops the event; a
     * missing STATUS reads as "" and falls through to the sync branch.
     */
    private void onSyncDeviceDetails(Object args[]) {

        JSONObject payload = toJsonObject(args[0], "SYNC_DEVICE_DETAILS");

        if (payload == null) return;

        String status = payload.optString("STATUS");
        if (status != null && !status.equalsIgnoreCase("null")) {
            if (!payload.optString("STATUS").equalsIgnoreCase("500")) {
                // Forces a session-out when STATUS is "0", or when RESULT says the device is no
                // longer linked while this device still thinks a user is logged in; a missing
                // is_device_linked, like a missing RESULT, counts as linked ("1").
                if (payload.optString("STATUS").equalsIgnoreCase("0") || (payload.optJSONObject("RESULT") != null && payload.optJSONObject("RESULT").optString("is_device_linked", "1").equalsIgnoreCase("0") && Prefs.getBoolean("is_user_logged_in", false))) {
                    // Unlike onSessionOut, the callback id here is fixed rather than taken from
                    // the payload.
                    Prefs.putString("master_call_back_event_id", "2");
                    sessionManager.sendCallBackEvent();
                    SessionEvent event = new SessionEvent(true);
                    EventBus.getDefault().post(event);
                    DownloadJob.downloadUrls.clear();
                } else {
                    // Every other accepted status, e.g. STATUS "1" with is_device_linked "1",
                    // posts the full payload as a SyncDeviceEvent.
                    LinkDeviceResponse linkDeviceResponse = gson.fromJson(payload.toString(), LinkDeviceResponse.class);
                    SyncDeviceEvent event = new SyncDeviceEvent(linkDeviceResponse);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    /**
     * Only casts; a payload of another type throws ClassCastException, which is logged, and null
     * is returned so the caller stops. A null argument casts to null and is treated the same way.
     */
    private JSONObject toJsonObject(Object arg, String event) {
        JSONObject obj = null;
        try {
            obj = (JSONObject) arg;
        } catch (ClassCastException | JsonParseException ex) {
            Timber.d("JsonParseException: %s Object: %s", ex.getMessage(), arg.toString());
        }
        return obj;
    }

    /**
     * The disconnect arguments are serialized with Gson only for the log line.
     */
    public void onDisconnect(Object args[]) {
        Timber.w("EVENT_DISCONNECT <= %s", gson.toJson(args));
    }

    /**
     * Logging only; the socket client does the reconnecting itself.
     */
    public void onConnectError(Object args[]) {
        // The arguments are exceptions, which Gson cannot write (a throw here stops the reconnecting).
        Timber.w("EVENT_CONNECT_ERROR <= %s", Arrays.toString(args));
    }

    /**
     * Logs the timeout arguments; no retry is started here.
     */
    public void onConnectTimeout(Object args[]) {
        Timber.w("EVENT_CONNECT_TIMEOUT <= %s", gson.toJson(args));
    }

    /**
     * Uses Arrays.toString like onConnectError rather than Gson.
     */
    public void onSocketError(Object args[]) {
        Timber.w("EVENT_ERROR <= %s", Arrays.toString(args));
    }

    /**
     * Static because it uses no instance state; it only logs that the test event arrived.
     */
    private static void onTestEvent(Object args[]) {
        Timber.w("test_event <=");
    }

    /**
     * Screens are stored and announced on every call, but schedules, and with them the download
     * list, are handled only when schedule_detail is non-empty; without schedules
     * download_priority_list is ignored.
     */
    private void onAddScreen(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "ADD_SCREEN");
        if (payload == null) return;

        Timber.i("ADD_SCREEN <= %s", payload.toString());
        List<ScreenModel> screenModelList = new ArrayList<ScreenModel>();
        JSONArray screensList = payload.optJSONArray("screens_list");

        if (screensList != null && screensList.length() > 0) {
            for (int i = 0; i < screensList.length(); i++) {
                JSONObject screenJson = screensList.optJSONObject(i);

                ScreenModel screenModel = gson.fromJson(screenJson.toString(), ScreenModel.class);
                screenModelList.add(screenModel);
            }
        }

        JSONArray scheduleDetails = payload.optJSONArray("schedule_detail");
        JSONArray mediaPriority = payload.optJSONArray("download_priority_list");

        if (scheduleDetails != null && scheduleDetails.length() > 0) {
            syncSchedules(scheduleDetails, screenModelList, mediaPriority);
        }

        // A new single-thread executor is created per event and shut down once its insert is
        // done; the insert runs in the background while the event below is posted right away, so
        // receivers may see the screens before they are stored.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            saveScreens(screenModelList);
        });
        executor.shutdown();

        AddedScreenEvent event = new AddedScreenEvent(screenModelList);
        EventBus.getDefault().post(event);
    }

    /**
     * Takes a raw List because it is called with List<ScreenModel>; the insert runs on the
     * executor thread, off the main thread.
     */
    private static void saveScreens(List screenModelList) {
        AppController.peekInstance().getDatabase().screenDao().insertAll(screenModelList);
    }

    /**
     * Always starts DefaultPlaylistSyncTask, even when every array is missing; that task clears
     * the default tables first and then decides between schedule sync and cleanup.
     */
    private void onUpdateScreen(Object args[]) {
        JSONObject payload = toJsonObject(args[0], "UPDATE_SCREEN");
        if (payload == null) return;

        Timber.i("UPDATE_SCREEN <= %s", payload.toString());
        List<ScreenModel> screenModelList = new ArrayList<ScreenModel>();
        JSONArray screensList = payload.optJSONArray("screens_list");

        if (screensList != null && screensList.length() > 0) {
            for (int i = 0; i < screensList.length(); i++) {
                JSONObject screenJson = screensList.optJSONObject(i);
                ScreenModel screenModel = gson.fromJson(screenJson.toString(), ScreenModel.class);
                screenModelList.add(screenModel);
            }
        }

        JSONArray scheduleDetails = payload.optJSONArray("schedule_detail");
        JSONArray defaultPlaylist = payload.optJSONArray("default_playlist");
        JSONArray mediaPriority = payload.optJSONArray("download_priority_list");

        syncDefaultPlaylists(defaultPlaylist, scheduleDetails, screenModelList, mediaPriority);
    }

    /**
     * A non-numeric device_orientation makes Integer.parseInt throw before DeviceDetailEvent is
     * posted; a missing field falls back to "1".
     */
    private void onUpdateDeviceDetails(Object args[]) {

        JSONObject payload = toJsonObject(args[0], "UPDATE_DEVICE_DETAILS");
        if (payload == null) return;

        Timber.i("UPDATE_DEVICE_DETAILS <= %s", payload.toString());

        if (payload.optJSONObject("RESULT") != null) {
            // The orientation is saved in Prefs before the event is posted, so subscribers read
            // the new value.
            Prefs.putInt("device_orientation", Integer.parseInt(payload.optJSONObject("RESULT").optJSONObject("device_detail").optString("device_orientation", "1")));
            DeviceDetailEvent event = new DeviceDetailEvent();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Converts every element to ScheduleDetail with the injected Gson; an array with no elements
     * gives an empty list, and ScheduleSyncTask then only clears screens.
     */
    private void syncSchedules(JSONArray scheduleDetails, List<ScreenModel> screenModelList, JSONArray mediaPriority) {
        List<ScheduleDetail> scheduleDetailMainList = new ArrayList<ScheduleDetail>();
        for (int i = 0; i < scheduleDetails.length(); i++) {
            JSONObject object = scheduleDetails.optJSONObject(i);
            ScheduleDetail scheduleDetail = gson.fromJson(object.toString(), ScheduleDetail.class);
            scheduleDetailMainList.add(scheduleDetail);
        }

        ScheduleSyncTask scheduleSyncTask = new ScheduleSyncTask(scheduleDetailMainList, screenModelList, mediaPriority);
        scheduleSyncTask.execute();
    }

    /**
     * Callers check that mediaPriority is non-empty before calling, so the loop always has at
     * least one element.
     */
    private void syncDownloadUrls(JSONArray mediaPriority) {

        List<DownloadURL> downloadUrlList = new ArrayList<DownloadURL>();
        for (int i = 0; i < mediaPriority.length(); i++) {
            JSONObject object = mediaPriority.optJSONObject(i);
            DownloadURL downloadURL = gson.fromJson(object.toString(), DownloadURL.class);
            downloadUrlList.add(downloadURL);
        }
        DownloadUrlSyncTask downloadUrlSyncTask = new DownloadUrlSyncTask(downloadUrlList);
        downloadUrlSyncTask.execute();
    }

    /**
     * Passes all four values on unchanged; the choice between schedule sync and cleanup is made in
     * the task's onPostExecute.
     */
    private void syncDefaultPlaylists(JSONArray defaultPlaylist, JSONArray scheduleDetails, List<ScreenModel> screenModelList, JSONArray mediaPriority) {

        DefaultPlaylistSyncTask defaultPlaylistSyncTask = new DefaultPlaylistSyncTask(defaultPlaylist, scheduleDetails, screenModelList, mediaPriority);
        defaultPlaylistSyncTask.execute();
    }

    /**
     * Used only when an update arrives with no schedule_detail.
     */
    private void cleanupScreens(List<ScreenModel> screenModelList, JSONArray mediaPriority) {
        ScreenCleanupTask screenCleanupTask = new ScreenCleanupTask(screenModelList, mediaPriority);
        screenCleanupTask.execute();
    }

    /**
     * Public so other code can report status; when the socket is null or disconnected the status
     * is dropped, not queued.
     */
    public void sendInternetStatus(int internetStatus) {
        try {
            if (socket != null && socket.connected()) {
                JSONObject jsonObject = new JSONObject();
                ApiRequestFactory.addCommonParams(jsonObject);
                jsonObject.put("internet_status", internetStatus);
                jsonObject.put("socket_id", String.valueOf(socket.id()));
                jsonObject.put("account_id", Prefs.getString("account_id", ""));
                jsonObject.put("account_devices_id", Prefs.getString("device_account_id", ""));
                Timber.i("CALLBACK_DEVICE_INTERNET => %s", jsonObject.toString());
                socket.emit("CALLBACK_DEVICE_INTERNET", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts download rows in the background, then sends a callback and schedules the download
     * job.
     */
    private class DownloadUrlSyncTask extends AsyncTask<Void, Void, Void> {

        List<DownloadURL> downloadUrls;

        DownloadUrlSyncTask(List<DownloadURL> downloadUrls) {
            this.downloadUrls = downloadUrls;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A row is skipped when one with the same schedule id, screen id and media path
            // already exists, so a resent list does not duplicate downloads.
            if (downloadUrls.size() > 0) {
                for (int i = 0; i < downloadUrls.size(); i++) {

                    int existingCount = AppController.peekInstance().getDatabase().downloadUrlDao().countByKeys(downloadUrls.get(i).getScheduleId(), downloadUrls.get(i).getAccountDeviceScreensId(), downloadUrls.get(i).getImage_html_path());
                    if (existingCount == 0) {
                        AppController.peekInstance().getDatabase().downloadUrlDao().insert(downloadUrls.get(i));
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the main thread, so the Handler uses the main looper; the job is scheduled five
         * seconds after the callback is sent.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            sessionManager.sendCallBackEvent();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(this);
                    Timber.d(" ASSIGNED ");
                    DownloadJob.schedule();
                }
            }, 5000);
        }
    }

    /**
     * Rewrites the default playlist tables from the payload, then hands over to the schedule or
     * cleanup task.
     */
    private class DefaultPlaylistSyncTask extends AsyncTask<Void, Void, Void> {

        JSONArray defaultPlaylist;

        JSONArray scheduleDetails;

        List<ScreenModel> screenModelList;

        JSONArray mediaPriority;

        DefaultPlaylistSyncTask(JSONArray defaultPlaylist, JSONArray scheduleDetails, List<ScreenModel> screenModelList, JSONArray mediaPriority) {
            this.defaultPlaylist = defaultPlaylist;
            this.scheduleDetails = scheduleDetails;
            this.screenModelList = screenModelList;
            this.mediaPriority = mediaPriority;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The three default tables are cleared before inserting, so a missing or empty
            // default_playlist leaves them empty rather than keeping old rows.
            AppController.peekInstance().getDatabase().defaultPlaylistDao().deleteAll();
            AppController.peekInstance().getDatabase().defaultDesignListDao().deleteAll();
            AppController.peekInstance().getDatabase().defaultSlideshowDao().deleteAll();
            if (defaultPlaylist != null && defaultPlaylist.length() > 0) {
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot infer the element type of a generic
                // List from a class literal.
                Type type = (new TypeToken<List<DefaultPlaylist>>() {
                }).getType();
                List<DefaultPlaylist> itemsList = gson.fromJson(defaultPlaylist.toString(), type);

                AppController.peekInstance().getDatabase().defaultPlaylistDao().insertAll(itemsList);
                List<DefaultDesignList> designLists = new ArrayList<>();

                // Each design inherits its playlist's id and sequence; each slideshow also gets
                // position k, its design's index within the playlist, and the design's interval
                // parsed as an int. Example: playlist 7, sequence 2, second design with interval
                // "10" gives slideshows with playlistId "7", position 1, sequence 2, intervalTime
                // 10.
                for (int j = 0; j < itemsList.size(); j++) {
                    for (int k = 0; k < itemsList.get(j).getDesignList().size(); k++) {
                        DefaultDesignList designList = itemsList.get(j).getDesignList().get(k);
                        designList.setPlaylistId(String.valueOf(itemsList.get(j).getPlaylistId()));
                        designList.setSequence(itemsList.get(j).getSequence());
                        designLists.add(designList);
                        Timber.d("slide show list size %d", designList.getSlideshowList().size());
                        List<DefaultSlideshowList> slideshowLists = new ArrayList<>();
                        for (int l = 0; l < designList.getSlideshowList().size(); l++) {
                            DefaultSlideshowList slideshowList = designList.getSlideshowList().get(l);
                            slideshowList.setPlaylistId(String.valueOf(itemsList.get(j).getPlaylistId()));
                            slideshowList.setPosition(k);
                            slideshowList.setSequence(itemsList.get(j).getSequence());
                            // intervalTime must be a numeric string; otherwise parseInt throws and
                            // the rest of the background work is skipped.
                            slideshowList.setIntervalTime(Integer.parseInt(itemsList.get(j).getDesignList().get(k).getIntervalTime()));
                            Timber.d("slide show image %s", slideshowList.getMediaName());
                            slideshowLists.add(slideshowList);
                        }
                        Timber.d("slide show size %d", slideshowLists.size());
                        // Slideshows are inserted per design, while the design rows are collected
                        // and inserted in one call after both loops.
                        AppController.peekInstance().getDatabase().defaultSlideshowDao().insertDefaults(slideshowLists);
                    }
                }
                AppController.peekInstance().getDatabase().defaultDesignListDao().insertDefaults(designLists);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A missing or empty schedule_detail means the screens lost their schedule, so the
            // cleanup path runs instead of a resync.
            if (scheduleDetails == null || scheduleDetails.length() == 0) {
                cleanupScreens(screenModelList, mediaPriority);
            } else {
                syncSchedules(scheduleDetails, screenModelList, mediaPriority);
            }
        }
    }

    /**
     * For each screen, removes the old schedule's rows and HTML folder, stores the new position
     * and schedule, then inserts the full schedule tree from the payload.
     */
    private class ScheduleSyncTask extends AsyncTask<Void, Void, Void> {

        List<ScheduleDetail> scheduleDetails;

        List<ScreenModel> screenModelList;

        JSONArray mediaPriority;

        ScheduleSyncTask(List<ScheduleDetail> scheduleDetails, List<ScreenModel> screenModelList, JSONArray mediaPriority) {
            this.screenModelList = screenModelList;
            this.scheduleDetails = scheduleDetails;
            this.mediaPriority = mediaPriority;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The list is never null when built by the handlers; an empty list skips straight to
            // the inserts.
            if (screenModelList != null) {
                for (int j = 0; j < screenModelList.size(); j++) {
                    int schedule_id = screenModelList.get(j).getSchedule_id();
                    Timber.d("schedule_id %d", schedule_id);
                    Timber.d("screen_id %d", screenModelList.get(j).getAccount_device_screens_id());
                    // The rows to delete are those of the schedule the screen had before this
                    // update, read before updateScreen overwrites it (the payload's for a new screen).
                    int storedScheduleId = AppController.peekInstance().getDatabase().screenDao().getScheduleId(screenModelList.get(j).getAccount_device_screens_id());
                    if (storedScheduleId != 0) {
                        schedule_id = storedScheduleId;
                    }
                    // The screen row takes the payload's bounds and schedule id, so later reads
                    // see the new schedule.
                    AppController.peekInstance().getDatabase().screenDao().updateScreen(screenModelList.get(j).getAccount_device_screens_id(), screenModelList.get(j).getScreen_left(), screenModelList.get(j).getScreen_top(), screenModelList.get(j).getScreen_width(), screenModelList.get(j).getScreen_height(), screenModelList.get(j).getSchedule_id());

                    String htmlUrl = AppController.peekInstance().getDatabase().designListDao().getHtmlUrl(schedule_id);

                    if (htmlUrl != null) {
                        // The folder name is the last path segment without ".zip":
                        // "media/pack12.zip" gives "pack12".
                        int index = htmlUrl.lastIndexOf('/');
                        String tempFile = htmlUrl.substring(index + 1).replace(".zip", "");
                        Timber.d("htmlURL %s %s", htmlUrl, File.separator + tempFile);
                        AppUtils.deleteHtmlFolder(getBaseContext(), tempFile);
                    }

                    Timber.d("deleted schedule %d", AppController.peekInstance().getDatabase().scheduleDetailDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted sub schedule %d", AppController.peekInstance().getDatabase().subScheduleDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted schedule time %d", AppController.peekInstance().getDatabase().scheduleTimeDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted play list %d", AppController.peekInstance().getDatabase().playlistDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted design list %d", AppController.peekInstance().getDatabase().designListDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted slide show entry %d", AppController.peekInstance().getDatabase().slideshowDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted sub schedule regular %d", AppController.peekInstance().getDatabase().subScheduleRegularDao().deleteBySchedule(schedule_id));
                    Timber.d("deleted sub schedule events %d", AppController.peekInstance().getDatabase().subScheduleEventsDao().deleteBySchedule(schedule_id));
                    // Download rows are removed by screen rather than schedule, so every queued
                    // download of that screen goes.
                    Timber.d("deleted download url %d", AppController.peekInstance().getDatabase().downloadUrlDao().deleteByScreen(screenModelList.get(j).getAccount_device_screens_id()));
                }
            }
            // Posted from the background thread; EventBus runs subscribers with the default thread
            // mode on this thread, before the new schedule rows exist.
            UpdateScreenEvent event = new UpdateScreenEvent(screenModelList);
            EventBus.getDefault().post(event);

            // Insert order follows the nesting: schedules, sub-schedules, schedule times,
            // playlists, then design lists and slideshows.
            if (scheduleDetails.size() > 0) {
                AppController.peekInstance().getDatabase().scheduleDetailDao().insertAll(scheduleDetails);

                for (int i = 0; i < scheduleDetails.size(); i++) {

                    List<SubScheduleModel> subScheduleModelList = scheduleDetails.get(i).getSubScheduleList();

                    // Sub-schedules are copied into new models with effectiveFrom converted by
                    // AppUtils.convertDate; effectiveTill is copied as-is for type 1, converted
                    // for type 2, and left unset for other types.
                    List<SubScheduleModel> subScheduleModelList1 = new ArrayList<>();
                    for (int j = 0; j < subScheduleModelList.size(); j++) {
                        SubScheduleModel model = subScheduleModelList.get(j);
                        SubScheduleModel model1 = new SubScheduleModel();
                        model1.setSubScheduleId(model.getSubScheduleId());
                        model1.setScheduleId(model.getScheduleId());
                        model1.setMasterScheduleTypeId(model.getMasterScheduleTypeId());
                        model1.setScheduleTypeName(model.getScheduleTypeName());
                        model1.setSubScheduleName(model.getSubScheduleName());
                        model1.setDescription(model.getDescription());
                        model1.setEventPriority(model.getEventPriority());
                        model1.setEffectiveFrom(AppUtils.convertDate(model.getEffectiveFrom()));
                        model1.setIsEffectiveTillDateForeaver(model.getIsEffectiveTillDateForeaver());

                        if (model.getMasterScheduleTypeId() == 1) {
                            model1.setEffectiveTill(model.getEffectiveTill());
                        } else if (model.getMasterScheduleTypeId() == 2) {
                            model1.setEffectiveTill(AppUtils.convertDate(model.getEffectiveTill()));
                        }
                        subScheduleModelList1.add(model1);
                    }
                    AppController.peekInstance().getDatabase().subScheduleDao().insertAll(subScheduleModelList1);

                    // Walks the original models, not the copies, because only they carry the
                    // nested schedule times.
                    for (int j = 0; j < subScheduleModelList.size(); j++) {

                        SubScheduleModel subScheduleModel = subScheduleModelList.get(j);
                        List<ScheduleTime> scheduleTimes = new ArrayList<>();
                        scheduleTimes.addAll(subScheduleModel.getScheduleTime());
                        AppController.peekInstance().getDatabase().scheduleTimeDao().insertAll(scheduleTimes);

                        for (int x = 0; x < scheduleTimes.size(); x++) {
                            ScheduleTime scheduleTime = scheduleTimes.get(x);
                            List<Playlist> playlistList = new ArrayList<>();
                            // Playlists are inserted for each schedule time before their designs
                            // and slideshows.
                            playlistList.addAll(scheduleTime.getPlaylist());
                            AppController.peekInstance().getDatabase().playlistDao().insertAll(playlistList);
                            Timber.d("playlistList %s", gson.toJson(playlistList));

                            List<DesignList> designLists = new ArrayList<>();
                            for (int k = 0; k < playlistList.size(); k++) {
                                // Each design takes playlist id, schedule id, sub-schedule id,
                                // sequence and play-time id from its playlist; its slideshows also
                                // get names, the schedule time's days, and position l, the
                                // design's index in the playlist.
                                for (int l = 0; l < playlistList.get(k).getDesignList().size(); l++) {
                                    DesignList designList = playlistList.get(k).getDesignList().get(l);
                                    designList.setPlaylistId(String.valueOf(playlistList.get(k).getPlaylistId()));
                                    designList.setScheduleId(String.valueOf(playlistList.get(k).getScheduleId()));
                                    designList.setSubScheduleId(playlistList.get(k).getSubScheduleId());
                                    designList.setSequence(playlistList.get(k).getSequence());
                                    designList.setSchedulePlayTimeId(playlistList.get(k).getSchedulePlayTimeId());
                                    designLists.add(designList);
                                    Timber.d("slide show list size %d", designList.getSlideshowList().size());
                                    List<SlideshowList> slideshowLists = new ArrayList<>();
                                    for (int n = 0; n < designList.getSlideshowList().size(); n++) {
                                        SlideshowList slideshowList = designList.getSlideshowList().get(n);
                                        slideshowList.setPlaylistId(String.valueOf(playlistList.get(k).getPlaylistId()));
                                        slideshowList.setPlaylistName(String.valueOf(playlistList.get(k).getPlaylistName()));
                                        slideshowList.setScheduleId(String.valueOf(playlistList.get(k).getScheduleId()));
                                        slideshowList.setScheduleName(String.valueOf(scheduleDetails.get(i).getScheduleName()));
                                        slideshowList.setDesignName(String.valueOf(designList.getDesignName()));
                                        slideshowList.setSubScheduleId(playlistList.get(k).getSubScheduleId());
                                        // days must be a numeric string; otherwise parseInt throws
                                        // and the remaining inserts are skipped.
                                        slideshowList.setDays(Integer.parseInt(scheduleTimes.get(x).getDays()));
                                        slideshowList.setPosition(l);
                                        slideshowList.setSequence(playlistList.get(k).getSequence());
                                        slideshowList.setSchedulePlayTimeId(playlistList.get(k).getSchedulePlayTimeId());
                                        Timber.d("slide show image %s", slideshowList.getMediaName());
                                        slideshowLists.add(slideshowList);
                                    }
                                    Timber.d("slide show size %d", slideshowLists.size());
                                    AppController.peekInstance().getDatabase().slideshowDao().insertAll(slideshowLists);
                                }
                            }
                            AppController.peekInstance().getDatabase().designListDao().insertAll(designLists);
                        }
                    }
                }

                // After all inserts, type 1 sub-schedules are read back through
                // getRegularByType(1) and copied into the regular table; type 2 go through
                // getEventsByType(2) into the events table.
                List<SubScheduleRegular> subScheduleRegularList = AppController.peekInstance().getDatabase().subScheduleDao().getRegularByType(1);
                AppController.peekInstance().getDatabase().subScheduleRegularDao().insertAll(subScheduleRegularList);

                List<SubScheduleEvents> subScheduleEvents = new ArrayList<>();
                subScheduleEvents = AppController.peekInstance().getDatabase().subScheduleDao().getEventsByType(2);
                AppController.peekInstance().getDatabase().subScheduleEventsDao().insertAll(subScheduleEvents);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            UpdateScreenScheduleEvent event = new UpdateScreenScheduleEvent(screenModelList);
            EventBus.getDefault().post(event);
            if (mediaPriority != null && mediaPriority.length() > 0) {
                syncDownloadUrls(mediaPriority);
            }
        }
    }

    /**
     * Clears the stored schedule of each screen that the update leaves without one, then posts
     * NoScheduleScreenEvent.
     */
    private class ScreenCleanupTask extends AsyncTask<Void, Void, Void> {

        List<ScreenModel> screenModelList;

        JSONArray mediaPriority;

        ScreenCleanupTask(List<ScreenModel> screenModelList, JSONArray mediaPriority) {
            this.screenModelList = screenModelList;
            this.mediaPriority = mediaPriority;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (screenModelList != null) {
                for (int j = 0; j < screenModelList.size(); j++) {
                    int schedule_id = screenModelList.get(j).getSchedule_id();
                    // Only screens whose payload schedule id is 0 are touched; screens that still
                    // have a schedule are left as stored.
                    if (schedule_id == 0) {
                        // The stored schedule id is read before updateScreen writes 0 into it,
                        // since the rows to delete belong to that earlier id.
                        int id = AppController.peekInstance().getDatabase().screenDao().getScheduleId(screenModelList.get(j).getAccount_device_screens_id());
                        AppController.peekInstance().getDatabase().screenDao().updateScreen(screenModelList.get(j).getAccount_device_screens_id(), screenModelList.get(j).getScreen_left(), screenModelList.get(j).getScreen_top(), screenModelList.get(j).getScreen_width(), screenModelList.get(j).getScreen_height(), screenModelList.get(j).getSchedule_id());
                        Timber.d("deleted schedule %d", AppController.peekInstance().getDatabase().scheduleDetailDao().deleteBySchedule(id));
                        Timber.d("deleted sub schedule %d", AppController.peekInstance().getDatabase().subScheduleDao().deleteBySchedule(id));
                        Timber.d("deleted schedule time %d", AppController.peekInstance().getDatabase().scheduleTimeDao().deleteBySchedule(id));
                        Timber.d("deleted play list %d", AppController.peekInstance().getDatabase().playlistDao().deleteBySchedule(id));
                        Timber.d("deleted design list %d", AppController.peekInstance().getDatabase().designListDao().deleteBySchedule(id));
                        Timber.d("deleted slide show entry %d", AppController.peekInstance().getDatabase().slideshowDao().deleteBySchedule(id));
                        Timber.d("deleted sub schedule regular %d", AppController.peekInstance().getDatabase().subScheduleRegularDao().deleteBySchedule(id));
                        Timber.d("deleted sub schedule events %d", AppController.peekInstance().getDatabase().subScheduleEventsDao().deleteBySchedule(id));
                        Timber.d("deleted download url %d", AppController.peekInstance().getDatabase().downloadUrlDao().deleteByScreen(screenModelList.get(j).getAccount_device_screens_id()));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            NoScheduleScreenEvent event = new NoScheduleScreenEvent(screenModelList);
            EventBus.getDefault().post(event);
            if (mediaPriority != null && mediaPriority.length() > 0) {
                syncDownloadUrls(mediaPriority);
            }
        }
    }


    /**
     * Deletes each listed screen's row and, when it has a schedule, that schedule's rows and the
     * screen's downloads.
     */
    private class ScreenRemoveTask extends AsyncTask<Void, Void, Void> {

        List<ScreenModel> screenModelList;

        ScreenRemoveTask(List<ScreenModel> screenModelList) {
            this.screenModelList = screenModelList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (screenModelList != null) {
                for (int i = 0; i < screenModelList.size(); i++) {
                    // The schedule id is taken from the payload, not from the stored row, so rows
                    // are removed only for the schedule the server names.
                    int schedule_id = screenModelList.get(i).getSchedule_id();
                    // The screen row is deleted first; the later lookups use the design list table
                    // and the payload, not this row.
                    AppController.peekInstance().getDatabase().screenDao().deleteByScreen(screenModelList.get(i).getAccount_device_screens_id());
                    Timber.d("schedule_id %d", schedule_id);
                    Timber.d("screen_id %d", screenModelList.get(i).getAccount_device_screens_id());

                    String campaignhtmlUrl = AppController.peekInstance().getDatabase().designListDao().getHtmlUrl(screenModelList.get(i).getSchedule_id());

                    // The HTML folder lookup runs even when the schedule id is 0; a null URL skips
                    // the folder removal.
                    if (campaignhtmlUrl != null) {
                        int index = campaignhtmlUrl.lastIndexOf('/');
                        String tempFile = campaignhtmlUrl.substring(index + 1).replace(".zip", "");
                        Timber.d("htmlURL %s %s", campaignhtmlUrl, File.separator + tempFile);
                        AppUtils.deleteHtmlFolder(getBaseContext(), tempFile);
                    }

                    if (schedule_id != 0) {
                        Timber.d("deleted schedule %d", AppController.peekInstance().getDatabase().scheduleDetailDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted sub schedule %d", AppController.peekInstance().getDatabase().subScheduleDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted schedule time %d", AppController.peekInstance().getDatabase().scheduleTimeDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted play list %d", AppController.peekInstance().getDatabase().playlistDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted design list %d", AppController.peekInstance().getDatabase().designListDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted slide show entry %d", AppController.peekInstance().getDatabase().slideshowDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted sub schedule regular %d", AppController.peekInstance().getDatabase().subScheduleRegularDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted sub schedule events %d", AppController.peekInstance().getDatabase().subScheduleEventsDao().deleteBySchedule(schedule_id));
                        Timber.d("deleted download url %d", AppController.peekInstance().getDatabase().downloadUrlDao().deleteByScreen(screenModelList.get(i).getAccount_device_screens_id()));
                    }
                }
            }
            return null;
        }

        /**
         * Posted after all deletes have run, on the main thread.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DeleteScreenEvent event = new DeleteScreenEvent(screenModelList);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Unregisters the three receivers registered in onCreate, then releases the socket; this must
     * not run without onCreate having registered them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(userPresentReceiver);
        unregisterReceiver(timeChangeReceiver);
        unregisterReceiver(connectivityReceiver);
        releaseSocket();
    }

    /**
     * Removes the listeners, drops the reference so handlers testing for null stop sending, and
     * stops the service.
     */
    private void releaseSocket() {
        // Teardown runs whether or not the socket is connected (it may be reconnecting); a
        // socket already released is skipped and only stopSelf runs.
        if (socket != null) {
            socket.disconnect();
            socket.off("connect");
            socket.off("disconnect");
            socket.off("connect_error");
            // off() with no name removes every remaining listener, including the app event
            // handlers not listed above.
            socket.off();
            socket = null;
        }
        stopSelf();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Timber.d("SocketService onLowMemory");
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which runs onCreate
     * again to re-register and reconnect; System.gc is only a request.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.gc();
        return START_STICKY;
    }

    /**
     * Logs the kill to the local app log table, then releases the socket; the stopSelf there leads
     * to onDestroy, whose releaseSocket call finds the socket already null.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Timber.d("SocketService onTaskRemoved");
        AppLogList appLogList = new AppLogList();
        appLogList.setDeviceStatus("Application Kill");
        appLogList.setDevicePasscode("8");
        appLogList.setDeviceUniqueId("");
        // The device time is stored as epoch milliseconds in text form.
        appLogList.setDeviceTime(String.valueOf(new Date().getTime()));
        AppController.peekInstance().getDatabase().appLogDao().insert(appLogList);

        releaseSocket();

    }

}
