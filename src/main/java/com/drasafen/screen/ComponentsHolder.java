package com.drasafen.screen;

/**
 * Empty holder type with no members.
 */
public final class ComponentsHolder {
}
