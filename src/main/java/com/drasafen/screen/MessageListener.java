package com.drasafen.screen;

/**
 * Receives message text as a single string.
 */
public interface MessageListener {
    void onMessage(String message);
}
