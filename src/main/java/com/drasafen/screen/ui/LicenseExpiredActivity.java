package com.drasafen.screen.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.drasafen.screen.R;

/**
 * Shown instead of playback once the device's licence (device_expire_on) has run out.
 */
public class LicenseExpiredActivity extends LicenseExpiredBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_license_expired);
    }
}
