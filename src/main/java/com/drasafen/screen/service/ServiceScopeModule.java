/*
 * Declares an empty final class with no fields or methods.
 */
package com.drasafen.screen.service;

public final class ServiceScopeModule {}
