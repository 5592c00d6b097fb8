package com.drasafen.screen.model;

import h4.a_2;
import h4.c_2;

/**
 * Holds the app version block of a link response; each field maps to the JSON key named in its
 * annotation, and all values stay strings, including the mandatory flag.
 */
public class AppVersion {

    @a_2
    @c_2("is_mandatory")
    private String isMandatory;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("title")
    private String title;

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
