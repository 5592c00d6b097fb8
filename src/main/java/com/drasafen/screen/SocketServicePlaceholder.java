package com.drasafen.screen;

/**
 * Empty type with no members.
 */
public final class SocketServicePlaceholder {
}
