/*
 * Stores a SocketEventSender into a LinkDeviceActivity's package-private presenter field.
 */
package com.drasafen.screen.ui;

import app.network.SocketEventSender;

public final class LinkDeviceFieldSetter {
    public static void setPresenter(LinkDeviceActivity activity, SocketEventSender instance) {
        activity.presenter = instance;
    }
}
