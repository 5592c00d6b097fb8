/*
 * Decides, on each start, how the device reaches the server, and routes it on to ScreenActivity or
 * LinkDeviceActivity. checkLoginStatus picks one of three requests from stored prefs: linkDevice
 * for a logged-in device with an app_version, fetchLinkCode for a logged-in device without one,
 * and registerDevice otherwise. A link flag of "1" stores the device details through
 * storeLinkedDevice and opens ScreenActivity in a new, cleared task. A "0" flag reaches
 * handleLinkResponse, which saves the link code and unique id and opens LinkDeviceActivity. Some
 * answers travel as a DeviceLinkedEvent to this activity's own subscriber, and a 501 status posts
 * a SessionEvent and empties the download queue.
 */
package com.drasafen.screen.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import api.ApiClient;
import api.ApiRequestFactory;
import api.ApiResponseHandler;

import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.model.LinkDeviceResponse;
import com.drasafen.screen.ui.screens.ScreenActivity;

import events.DeviceLinkedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import events.SessionEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;

import timber.log.Timber;

import app.network.SocketEventSender;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;

import app.download.job.DownloadJob;

import responses.ScreenshotResponse;

import B4.AppBootstrap;
import support.AppUtils;
import support.DeviceInfoProvider;

import toast.Toaster;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends SplashBaseActivity implements AppBootstrap.BootstrapListener {
    /**
     * The field is package-private so SplashFieldSetter can assign it. onCreate hands it to
     * AppBootstrap, and handleLinkResponse calls updateSocketId on it.
     */
    SocketEventSender presenter;

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public SocketEventSender getPresenter() {
        return presenter;
    }

    /**
     * is_user_logged_in and app_version are read at call time, so each start can take a different
     * branch as earlier answers change them. For example, once handleLinkResponse has written
     * app_version, a logged-in device takes the linkDevice branch.
     */
    public void checkLoginStatus(){
        if (Prefs.getBoolean("is_user_logged_in", false)){
            if (!Prefs.getString("app_version", "").isEmpty()) {
                showProgressDialog(getResources().getString(R.string.msg_loading));
                HashMap<String, String> approvalParam = ApiRequestFactory.createDefaultParams();
                // Only the parameter keys are logged; every value is replaced by ***.
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, String> entry1 : approvalParam.entrySet()) {
                    builder.append(entry1.getKey()).append(":").append("***").append("\n");
                }
                Timber.i("LOG LINK DEVICE API KEY : \n%s", builder.toString());
                ApiClient.getService().linkDevice(approvalParam).enqueue(new Callback<ScreenshotResponse>() {
                    @Override
                    public void onResponse(Call<ScreenshotResponse> call, Response<ScreenshotResponse> response) {
                        ApiResponseHandler.handle(response, new ApiResponseHandler.ResponseCallback() {
                            @Override
                            public void onResult(JSONObject json, boolean success) {
                                try {
                                    // The dialog is hidden first, and the catch hides it too, so
                                    // every outcome below leaves it closed.
                                    hideProgressDialog();
                                    if (success) {
                                        Gson payloadParser = new Gson();
                                        LinkDeviceResponse linkDeviceResponse = payloadParser.fromJson(json.toString(), LinkDeviceResponse.class);
                                        // A null RESULT or link flag throws inside the try, so the
                                        // catch hides the dialog and shows the exception's message
                                        // instead.
                                        String isDeviceLinked = linkDeviceResponse.getRESULT().getIsDeviceLinked();
                                        // A linked device counts as logged in and stores the
                                        // device details before ScreenActivity opens, so the next
                                        // screen reads the new values.
                                        if (isDeviceLinked.equals("1")){
                                            storeLinkedDevice(linkDeviceResponse);
                                            Intent intent = new Intent(SplashActivity.this, ScreenActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }else{
                                            // Any flag other than "1", such as "0", is not stored
                                            // here and goes to handleLinkResponse, which opens
                                            // LinkDeviceActivity.
                                            forwardLinkResponse(SplashActivity.this, linkDeviceResponse);
                                        }
                                    }else{
                                        // Status 501 posts a SessionEvent with true and clears
                                        // DownloadJob's static url list. Any other failure status
                                        // only logs the MESSAGE field.
                                        if (json.optInt("STATUS", 0) == 501) {
                                            SessionEvent event = new SessionEvent(true);
                                            EventBus.getDefault().post(event);
                                            DownloadJob.downloadUrls.clear();
                                        }
                                        Timber.i("MESSAGE RESPONSE 179: %s", json.optString("MESSAGE"));
                                    }
                                } catch (Exception ex) {
                                    hideProgressDialog();
                                    // An exception without a message shows its class name.
                                    Toaster.makeText(SplashActivity.this, Objects.toString(ex.getLocalizedMessage(), ex.toString())).show();
                                }

                            }

                            @Override
                            public void onError(String errorMsg) {
                                Toaster.makeText(SplashActivity.this, errorMsg).show();
                                hideProgressDialog();
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<ScreenshotResponse> call, Throwable t) {
                        // Unlike the other two requests, a transport failure here still opens
                        // ScreenActivity after the connectivity toast.
                        hideProgressDialog();
                        Toaster.makeText(SplashActivity.this, "Check Internet Connectivity").show();
                        Intent intent = new Intent(SplashActivity.this, ScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }else{
                // A logged-in device with no app_version stored asks only for a link code, and its
                // answer is posted rather than handled inline.
                showProgressDialog(getResources().getString(R.string.msg_loading));
                ApiClient.getService().fetchLinkCode(ApiRequestFactory.createRegisterParams()).enqueue(new Callback<ScreenshotResponse>() {
                    @Override
                    public void onResponse(Call<ScreenshotResponse> call, Response<ScreenshotResponse> response) {
                        ApiResponseHandler.handle(response, new ApiResponseHandler.ResponseCallback() {
                            @Override
                            public void onResult(JSONObject json, boolean success) {
                                try {
                                    hideProgressDialog();
                                    if (success){
                                        Gson payloadParser = new Gson();
                                        LinkDeviceResponse response = payloadParser.fromJson(json.toString(), LinkDeviceResponse.class);
                                        // onDeviceLinked below receives this event. It stores the
                                        // details and opens ScreenActivity for "1", and otherwise
                                        // shows the link code.
                                        DeviceLinkedEvent event = new DeviceLinkedEvent(response);
                                        EventBus.getDefault().post(event);
                                    }else{
                                        // A failed answer shows the server's MESSAGE, which
                                        // optString turns into an empty string when the field is
                                        // absent.
                                        String errorMsg = json.optString("MESSAGE");
                                        Toaster.makeText(SplashActivity.this, errorMsg).show();
                                    }
                                } catch (Exception ex) {
                                    hideProgressDialog();
                                    Toaster.makeText(SplashActivity.this, Objects.toString(ex.getLocalizedMessage(), ex.toString())).show();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                Toaster.makeText(SplashActivity.this, errorMsg).show();
                                hideProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ScreenshotResponse> call, Throwable t) {
                        hideProgressDialog();
                        // A failure here leaves the splash in place with only a log entry and a
                        // toast.
                        Timber.e(t);
                        Toaster.makeText(SplashActivity.this, "Check Internet Connectivity").show();
                    }
                });
            }
        }else{
            // A device that is not logged in checks connectivity before showing any dialog, so an
            // offline start only shows a toast and makes no request.
            if (!checkNetworkConnected(this)) {
                Toaster.makeText(this, "Check Internet Connectivity").show();
                return;
            }
            showProgressDialog(getResources().getString(R.string.msg_loading));
            // This is empty on a first run; handleLinkResponse stores the server's unique id here
            // for later registrations.
            String deviceId = Prefs.getString("device_unique_id", "");
            DeviceInfoProvider.Config config = DeviceInfoProvider.CONFIG;
            HashMap<String, String> params = ApiRequestFactory.createDeviceParams(deviceId, config.getDeviceModel(true), AppUtils.getMacAddress(), config.getAppVersion());
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry1 : params.entrySet()) {
                builder.append(entry1.getKey()).append(":").append("***").append("\n");
            }
            Timber.i("LOG LINK DEVICE API KEY 2: \n%s", builder.toString());
            ApiClient.getService().registerDevice(params).enqueue(new Callback<ScreenshotResponse>() {
                @Override
                public void onResponse(Call<ScreenshotResponse> call, Response<ScreenshotResponse> response) {
                    ApiResponseHandler.handle(response, new ApiResponseHandler.ResponseCallback() {
                        @Override
                        public void onResult(JSONObject json, boolean success) {
                            try {
                                hideProgressDialog();
                                if (success) {
                                    Gson payloadParser = new Gson();
                                    LinkDeviceResponse response = payloadParser.fromJson(json.toString(), LinkDeviceResponse.class);
                                    String isDeviceLinked = response.getRESULT().getIsDeviceLinked();
                                    // A "1" flag saves the device detail's link code before the
                                    // branch below runs.
                                    if (response.getRESULT().getIsDeviceLinked().equalsIgnoreCase("1")){
                                        Prefs.putString("device_link_code", response.getRESULT().getDeviceDetail().getDeviceLinkCode());
                                    }

                                    // For "0", the answer goes straight to handleLinkResponse. For
                                    // "1", it reaches the else branch and, because this path began
                                    // not logged in, is posted as a DeviceLinkedEvent unless the
                                    // login flag was set while the request was in flight.
                                    if (isDeviceLinked.equalsIgnoreCase("0")) {
                                        forwardLinkResponse(SplashActivity.this, response);
                                    } else{
                                        // The flag is read again here. It is true only if
                                        // something set it after the check at the top of
                                        // checkLoginStatus, and in that case ScreenActivity opens
                                        // directly.
                                        if (!Prefs.getBoolean("is_user_logged_in", false)) {
                                            // The json is parsed a second time into a fresh
                                            // response object for the event.
                                            LinkDeviceResponse response1 = new Gson().fromJson(json.toString(), LinkDeviceResponse.class);
                                            DeviceLinkedEvent event = new DeviceLinkedEvent(response1);
                                            EventBus.getDefault().post(event);
                                        }else{
                                            Intent intent = new Intent(SplashActivity.this, ScreenActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                                else {
                                    // This is the same 501 handling as in the linkDevice branch.
                                    if (json.optInt("STATUS", 0) == 501) {
                                        SessionEvent event = new SessionEvent(true);
                                        EventBus.getDefault().post(event);
                                        DownloadJob.downloadUrls.clear();
                                    }
                                    Timber.i("MESSAGE RESPONSE 305: %s" , json.optString("MESSAGE"));
                                }
                            } catch (Exception ex) {
                                hideProgressDialog();
                                Toaster.makeText(SplashActivity.this, Objects.toString(ex.getLocalizedMessage(), ex.toString())).show();
                            }

                        }

                        @Override
                        public void onError(String errorMsg) {
                            Toaster.makeText(SplashActivity.this, errorMsg).show();
                            hideProgressDialog();
                        }
                    });

                }

                @Override
                public void onFailure(Call<ScreenshotResponse> call, Throwable t) {
                    hideProgressDialog();
                    Timber.e(t);
                    Toaster.makeText(SplashActivity.this, "Check Internet Connectivity").show();
                }
            });
        }
    }

    /**
     * The linked path's stores, shared with the answers posted as a DeviceLinkedEvent, with the
     * link the socket confirms or syncs (LinkDeviceActivity) and with the details it sends while
     * playing (ScreenActivity).
     */
    public static void storeLinkedDevice(LinkDeviceResponse linkDeviceResponse) {
        // The login flag is written first; it is what sends later starts into the logged-in
        // branches of checkLoginStatus.
        Prefs.putBoolean("is_user_logged_in", true);
        // Each value is copied from RESULT or its device detail into a fixed pref key, so a later
        // link overwrites every key.
        String mediaReporting = linkDeviceResponse.getRESULT().getIsMediaReportingEnable();
        Prefs.putString("is_media_reporting_enable", mediaReporting);
        String masterZip = linkDeviceResponse.getRESULT().getMasterZip();
        Prefs.putString("link_master_zip", masterZip);
        String deviceAccountId = linkDeviceResponse.getRESULT().getDeviceDetail().getAccountDevicesId();
        Prefs.putString("device_account_id", deviceAccountId);
        String deviceName = linkDeviceResponse.getRESULT().getDeviceDetail().getDeviceName();
        Prefs.putString("device_name", deviceName);
        String organizationId = linkDeviceResponse.getRESULT().getDeviceDetail().getOrganizationId();
        Prefs.putString("device_organization_id", organizationId);
        String accountId = linkDeviceResponse.getRESULT().getDeviceDetail().getAccountId();
        Prefs.putString("account_id", accountId);
        String eventId = linkDeviceResponse.getRESULT().getDeviceDetail().getMasterCallBackEventId(); // callback
        Prefs.putString("master_call_back_event_id", eventId);


        // Orientation is an int, stored as SocketService stores
        // it.
        Prefs.putInt("device_orientation", linkDeviceResponse.getRESULT().getDeviceDetail().getDeviceOrientation());
        // The expiry string is stored exactly as received, with no parsing.
        Prefs.putString("device_expire_on", linkDeviceResponse.getRESULT().getDeviceDetail().getDeviceExpireOn());
    }

    /**
     * Opens ScreenActivity in a fresh task, as the linked path does, and closes the given screen.
     */
    static void openScreen(Activity activity) {
        // Only NEW_TASK and CLEAR_TASK are set, so ScreenActivity becomes the single activity of a
        // fresh task, and the caller is then finished.
        Intent intent = new Intent(activity, ScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The answer fetchLinkCode and registerDevice post: a linked device opens ScreenActivity, any
     * other shows its link code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceLinked(DeviceLinkedEvent event) throws JSONException {
        // "1" is compared first, so a null link flag counts as not linked and goes to
        // handleLinkResponse.
        if ("1".equals(event.response.getRESULT().getIsDeviceLinked())) {
            storeLinkedDevice(event.response);
            openScreen(this);
        } else {
            handleLinkResponse(event.response);
        }
    }

    private void handleLinkResponse(LinkDeviceResponse linkDeviceResponse) throws JSONException {
        // The background work is not awaited. The pref writes and the LinkDeviceActivity start
        // below run at once on the calling thread, and this activity finishes while the task may
        // still be running.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!AppUtils.isOverlayGranted(SplashActivity.this)){
                    AppUtils.requestOverlayPermission(SplashActivity.this);
                }
                AppUtils.startOverlayService(SplashActivity.this);
                // Setting app_version here makes a later logged-in start use linkDevice instead of
                // fetchLinkCode.
                Prefs.putString("app_version", "DIGITAL_SCREEN");
                // Clearing every database table runs in doInBackground, which keeps it off the
                // main thread.
                AppController.peekInstance().getDatabase().clearAllTables();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                updateProgress(3);
            }
        }.execute();

        // These fields come from RESULT directly, not from the device detail that
        // storeLinkedDevice reads.
        String deviceUniqueId = linkDeviceResponse.getRESULT().getDeviceUniqueId();
        String deviceLinkCode = linkDeviceResponse.getRESULT().getDeviceLinkCode();
        String deviceInstruction = linkDeviceResponse.getRESULT().getDeviceLinkInstruction();
        String deviceInstructionUpside = linkDeviceResponse.getRESULT().getDeviceLinkInstructionUpside();

        // The unique id saved here is what registerDevice sends on the next start that is not
        // logged in.
        Prefs.putString("device_unique_id", deviceUniqueId);
        Prefs.putString("device_link_code", deviceLinkCode);

        // This needs injection to have set presenter, and it is called only after both ids are
        // stored.
        presenter.updateSocketId();

        // The bundle keys match what LinkDeviceActivity.onCreate reads for its code and
        // instruction texts.
        Bundle bundle = new Bundle();
        bundle.putString("deviceLinkCode", deviceLinkCode);
        bundle.putString("deviceUniqueId", deviceUniqueId);
        bundle.putString("deviceLinkInstruction", deviceInstruction);
        bundle.putString("deviceLinkInstructionUpside", deviceInstructionUpside);
        Intent intent = new Intent(SplashActivity.this, LinkDeviceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the splash from the back stack once LinkDeviceActivity has been
        // started.
        finish();
    }

    /**
     * A static route into the private handleLinkResponse for callers that hold the activity, such
     * as the anonymous callbacks above.
     */
    static void forwardLinkResponse(SplashActivity activity, LinkDeviceResponse linkDeviceResponse) throws JSONException {
        activity.handleLinkResponse(linkDeviceResponse);
    }

    /**
     * AppBootstrap's finish callback starts the socket service, and its retry callback stops it.
     */
    @Override
    public void onFinishSplash() {
        startSocketService();
    }

    @Override
    public void onRetry() {
        stopSocketService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs injection, so presenter is already set when it is passed to
        // AppBootstrap.
        super.onCreate(savedInstanceState);
        AppBootstrap bootstrap = AppBootstrap.create(getApplication(), presenter);
        bootstrap.start(this);
        // Registering in onCreate puts the subscriber in place before onStart sends any request
        // whose answer is posted as an event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is unregistered before super.onDestroy, so no event reaches it while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from the background. Each start re-reads
        // the prefs and, unless the device is offline and not logged in, sends a new request.
        this.checkLoginStatus();
    }
}
