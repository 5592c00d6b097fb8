package com.drasafen.screen.service;

import com.google.gson.Gson;

import app.network.SocketEventSender;

import io.socket.client.Socket;

/**
 * Static setters that write SocketService fields directly; each must run before the service reads
 * that field.
 */
public final class SocketServiceInjectors {
    public static void injectSocketHandler(SocketService instance, Gson jsonParser) {
        instance.gson = jsonParser;
    }

    /**
     * Despite the method name, this sets the socket field.
     */
    public static void injectEventBus(SocketService instance, Socket socketClient) {
        instance.socket = socketClient;
    }

    /**
     * Despite the method name, this sets the sessionManager field.
     */
    public static void injectRepository(SocketService instance, SocketEventSender sessionManager) {
        instance.sessionManager = sessionManager;
    }

}
