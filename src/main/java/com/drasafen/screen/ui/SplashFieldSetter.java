/*
 * Puts a SocketEventSender into a SplashActivity's package-private presenter field.
 */
package com.drasafen.screen.ui;

import app.network.SocketEventSender;

public final class SplashFieldSetter {
    public static void setPresenter(SplashActivity activity, SocketEventSender instance) {
        activity.presenter = instance;
    }
}
