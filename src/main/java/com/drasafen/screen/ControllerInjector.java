package com.drasafen.screen;

/**
 * Injection entry point implemented by the application component for the controller.
 */
public interface ControllerInjector {
    void injectController(AppController target);
}
