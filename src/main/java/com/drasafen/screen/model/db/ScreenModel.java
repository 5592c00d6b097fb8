/*
 * Describes one screen region as Gson-mapped JSON: its id, the schedule assigned to it, a name,
 * and a rectangle given by left, top, width and height.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenModel {

    /**
     * Held as an int, while DownloadURL stores the same key as a String.
     */
    @Expose
    @SerializedName("account_device_screens_id")
    private int account_device_screens_id;
    @Expose
    @SerializedName("schedule_id")
    private int schedule_id;
    /**
     * The rectangle is stored as origin plus size, so the far edges must be derived. With
     * screen_left 100 and screen_width 640 the right edge is 740. With screen_top 50 and
     * screen_height 360 the bottom edge is 410. Nothing here stops negative or zero sizes.
     */
    @Expose
    @SerializedName("screen_height")
    private int screen_height;
    @Expose
    @SerializedName("screen_left")
    private int screen_left;
    /**
     * Starts as an empty string, so a screen built with new, or read from JSON without
     * screen_name, returns "" rather than null. An explicit JSON null still overwrites it with
     * null.
     */
    @Expose
    @SerializedName("screen_name")
    private String screen_name = "";
    @Expose
    @SerializedName("screen_top")
    private int screen_top;
    @Expose
    @SerializedName("screen_width")
    private int screen_width;

    public int getAccount_device_screens_id() {
        return account_device_screens_id;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public int getScreen_left() {
        return screen_left;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public int getScreen_top() {
        return screen_top;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public void setAccount_device_screens_id(int account_device_screens_id) {
        this.account_device_screens_id = account_device_screens_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_left(int screen_left) {
        this.screen_left = screen_left;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setScreen_top(int screen_top) {
        this.screen_top = screen_top;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }
}
