/*
 * Static helpers that each write one dependency straight into a SocketService field: the Gson
 * parser, the socket client, and the SocketEventSender stored as sessionManager. They do no
 * checks, so passing null leaves that field null.
 */
package com.drasafen.screen.service;

import com.google.gson.Gson;

import app.network.SocketEventSender;

import io.socket.client.Socket;

public final class SocketServiceInjectors {
    public static void injectGson(SocketService instance, Gson jsonParser) {
        instance.gson = jsonParser;
    }

    public static void injectSocket(SocketService instance, Socket socketClient) {
        instance.socket = socketClient;
    }

    public static void injectSessionManager(SocketService instance, SocketEventSender sessionManager) {
        instance.sessionManager = sessionManager;
    }

}
