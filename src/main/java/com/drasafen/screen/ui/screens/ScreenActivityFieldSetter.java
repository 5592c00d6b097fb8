package com.drasafen.screen.ui.screens;

import app.network.SocketEventSender;

public final class ScreenActivityFieldSetter {
    public static void setPresenter(ScreenActivity activity, SocketEventSender instance) {
        activity.presenter = instance;
    }
}
