package com.drasafen.screen;

/**
 * Stands in for the app's BR class the data binding build step generates: the ids of bindable
 * variables and properties. The app's layouts declare none, so only _all is left.
 */
public class BR {
    public static final int _all = 0;
}
