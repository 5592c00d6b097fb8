/*
 * Holds the app version block of the link-device reply, which Gson fills from the app_version key
 * of LinkDeviceResponse.RESULT.
 */
package com.drasafen.screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    /**
     * The mandatory flag arrives as text rather than a boolean, so callers compare string values;
     * a missing key leaves it null.
     */
    @Expose
    @SerializedName("is_mandatory")
    private String isMandatory;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("title")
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
