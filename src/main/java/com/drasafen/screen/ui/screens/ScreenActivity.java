package com.drasafen.screen.ui.screens;

import com.drasafen.screen.R;

import app.network.SocketEventSender;

/**
 * The playback screen, opened once the device is linked.
 */
public class ScreenActivity extends ScreenBaseActivity {
    /**
     * Injected through ScreenActivityFieldSetter.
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
        return R.layout.activity_screen;
    }

    @Override
    public SocketEventSender getPresenter() {
        return presenter;
    }
}
