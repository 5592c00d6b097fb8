/*
 * Shows the device's link code and instructions, taken from the intent extras, and waits for the
 * server to confirm the link. Setup starts screen capture and the overlay service, and
 * getLayoutResId also makes the window fullscreen and keeps the screen on. EventBus delivers link
 * confirmations and sync answers on the main thread between onCreate and onDestroy. Either one
 * with a link flag of "1" stores the device details through SplashActivity and opens
 * ScreenActivity. onActivityResult asks for screen capture again after a refusal below Android P,
 * and shows the overlay dialog while overlay permission is still needed.
 */
package com.drasafen.screen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.drasafen.screen.R;
import com.drasafen.screen.util.SlideHolder;

import events.DeviceLinkedEvent;
import w4.SyncDeviceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import app.network.SocketEventSender;

import support.AppUtils;

public class LinkDeviceActivity extends LinkDeviceBaseActivity {
    @Override
    public void setupViews() {
        Timber.i("link device activity init view...");
        upsideInstructionText = findViewById(R.id.tv_instruction_message_upside);
        linkCodeText = findViewById(R.id.tvLinkCode);
        instructionText = findViewById(R.id.tv_instruction_message);
        slideHolder = findViewById(R.id.slideLayout);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ToggleOff");
    }

    @Override
    public void setupListeners() {
        if (AppUtils.isScreenCaptureEnabled()){
            AppUtils.disableScreenCapture();
            AppUtils.startCapture();
        }else{
            AppUtils.startCapture();
        }
        // The overlay service is started on both branches. The permission request only happens
        // when isOverlayGranted returns false.
        if (!AppUtils.isOverlayGranted(this)){
            AppUtils.requestOverlayPermission(this);
            AppUtils.startOverlayService(this);
        }else{
            AppUtils.startOverlayService(this);
        }
    }

    @Override
    public int getLayoutResId() {
        // Setting window flags is a side effect of returning the layout id, so each call reapplies
        // fullscreen, keep-screen-on and the hidden navigation and status bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
        );
        return R.layout.activity_link_device;
    }

    @Override
    public SocketEventSender getPresenter() {
        return presenter;
    }

    /**
     * The field is package-private so LinkDeviceFieldSetter can assign it. getPresenter returns
     * whatever was set, or null before that.
     */
    SocketEventSender presenter;
    private TextView linkCodeText, instructionText, upsideInstructionText;
    private SlideHolder slideHolder;
    /**
     * These start empty, but an extra missing from a non-null bundle replaces them with null.
     * onResume guards only the instruction against null.
     */
    private String deviceLinkCode = "";
    private String deviceLinkInstruction = "";
    private String deviceLinkInstructionUpside = "";

    /**
     * Created on the first refused capture request and reused for any later prompts.
     */
    private MediaProjectionManager projectionManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 is the capture prompt. A refusal on versions before Android P prompts again
        // with a fresh capture intent, so the prompt repeats until it is granted; on P and later a
        // refusal is left alone.
        if (requestCode == 1001) {
            // Screen capture permission not granted
            if (resultCode != Activity.RESULT_OK && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (projectionManager == null) {
                    projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                }
                startActivityForResult(projectionManager.createScreenCaptureIntent(), 1001);
            }
        } else if (requestCode == 1002 && needsOverlayPermission()) {
            showOverlayPermissionDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null extras keep the empty defaults. The keys match those
        // SplashActivity.handleLinkResponse puts into its bundle.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deviceLinkCode = extras.getString("deviceLinkCode");
            deviceLinkInstruction = extras.getString("deviceLinkInstruction");
            deviceLinkInstructionUpside = extras.getString("deviceLinkInstructionUpside");
        }
        showBootDialog(60);
        // The activity is registered here and unregistered in onDestroy, so both subscribers below
        // receive events only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The link the socket confirms (ADMIN_CONFIRM_TO_DEVICE_LINKED): stored as SplashActivity's
     * linked path stores it, then ScreenActivity opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceLinked(DeviceLinkedEvent event) {
        if ("1".equals(event.response.getRESULT().getIsDeviceLinked())) {
            SplashActivity.storeLinkedDevice(event.response);
            SplashActivity.openScreen(this);
        }
    }

    /**
     * The server's answer to the device's sync, which says linked when the link was made before
     * the socket connected: handled as a confirmed link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSynced(SyncDeviceEvent event) {
        // The sync answer's response is wrapped so it goes through the same "1" check and the same
        // store-then-open path.
        onDeviceLinked(new DeviceLinkedEvent(event.response));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The texts are set again on every resume from the fields filled in onCreate.
        linkCodeText.setText(deviceLinkCode);
        SpannableString spannable = new SpannableString(deviceLinkInstruction == null ? "" : deviceLinkInstruction);
        // The first 12 characters, or all of a shorter instruction, are made bold.
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, Math.min(12, spannable.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        upsideInstructionText.setText(deviceLinkInstructionUpside);
        instructionText.setText(spannable);
    }
}
