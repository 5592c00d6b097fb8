/*
 * Describes one time slot of a schedule as Gson-mapped JSON: its days, start time and end time as
 * Strings, and the playlists run in that slot. Playlist has its own schedule_play_time_id key,
 * which can be matched against this slot's id to tie a playlist to its slot.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleTime {

    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    /**
     * sub_schedule_id is a String here but an int in Playlist and SlideshowList.
     */
    @Expose
    @SerializedName("sub_schedule_id")
    private String subScheduleId;
    @Expose
    @SerializedName("schedule_play_time_id")
    private int schedulePlayTimeId;
    /**
     * days, fromTime and toTime are kept as raw Strings. This class does no parsing or range
     * checking, so an end time earlier than the start is not rejected here.
     */
    @Expose
    @SerializedName("days")
    private String days;
    @Expose
    @SerializedName("from_time")
    private String fromTime;
    @Expose
    @SerializedName("to_time")
    private String toTime;
    /**
     * Null, not empty, when the playlist key is missing.
     */
    @Expose
    @SerializedName("playlist")
    private List<Playlist> playlist = null;

    public String getDays() {
        return days;
    }

    public String getFromTime() {
        return fromTime;
    }

    public List<Playlist> getPlaylist() {
        return playlist;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getSchedulePlayTimeId() {
        return schedulePlayTimeId;
    }

    public String getSubScheduleId() {
        return subScheduleId;
    }

    public String getToTime() {
        return toTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setPlaylist(List<Playlist> playlist) {
        this.playlist = playlist;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSchedulePlayTimeId(int schedulePlayTimeId) {
        this.schedulePlayTimeId = schedulePlayTimeId;
    }

    public void setSubScheduleId(String subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
