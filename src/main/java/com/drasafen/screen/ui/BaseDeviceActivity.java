package com.drasafen.screen.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.drasafen.screen.service.SocketService;

import app.network.SocketEventSender;

/**
 * Base of the device's screens: onCreate sets the layout, then calls setupViews and setupListeners.
 */
public abstract class BaseDeviceActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract int getLayoutResId();

    public abstract SocketEventSender getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public boolean checkNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void startSocketService() {
        startService(new Intent(this, SocketService.class));
    }

    public void stopSocketService() {
        stopService(new Intent(this, SocketService.class));
    }

    /**
     * Shows the loading dialog while the device is within the given number of seconds of its boot.
     */
    public void showBootDialog(int seconds) {
        long left = seconds * 1000L - SystemClock.elapsedRealtime();
        if (left > 0) {
            showProgressDialog("Loading...");
            new Handler(Looper.getMainLooper()).postDelayed(this::hideProgressDialog, left);
        }
    }

    public boolean needsOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this);
    }

    /**
     * Asks for the overlay permission; the settings screen answers in onActivityResult with 1002.
     */
    public void showOverlayPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Allow the app to display over other apps.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1002))
                .show();
    }
}
