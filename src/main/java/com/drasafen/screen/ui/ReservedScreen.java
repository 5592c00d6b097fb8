/*
 * An empty final class that declares no fields or methods at all.
 */
package com.drasafen.screen.ui;

public final class ReservedScreen {
}
