package com.drasafen.screen;

import com.drasafen.screen.data.db.AppDatabase;

import app.network.SocketEventSender;

import io.socket.client.Socket;

/**
 * Writes injected values into the package-private fields of the controller.
 */
public final class AppControllerInjections {
  public static void setDatabase(AppController arg, AppDatabase database) {
    arg.database = database;
  }

  public static void setSocket(AppController arg, Socket socket) {
    arg.socket = socket;
  }

  public static void setSessionManager(AppController arg, SocketEventSender sessionManager) {
    arg.sessionManager = sessionManager;
  }
}
