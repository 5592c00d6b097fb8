package com.drasafen.screen.model.db;

import h4.a_2;
import h4.c_2;

import java.util.List;

/**
 * One time window of a sub-schedule with the playlists that play in it.
 */
public class ScheduleTime {

    @a_2
    @c_2("schedule_id")
    private String scheduleId;
    /**
     * A String here but an int in Playlist and SlideshowList for the same key.
     */
    @a_2
    @c_2("sub_schedule_id")
    private String subScheduleId;
    @a_2
    @c_2("schedule_play_time_id")
    private int schedulePlayTimeId;
    /**
     * Days are text here but an int in SlideshowList, so values must be converted between the two.
     */
    @a_2
    @c_2("days")
    private String days;
    /**
     * fromTime and toTime are raw strings. Comparing them as text only orders correctly if both
     * use the same fixed format.
     */
    @a_2
    @c_2("from_time")
    private String fromTime;
    @a_2
    @c_2("to_time")
    private String toTime;
    /**
     * Null until set. Check it before iterating.
     */
    @a_2
    @c_2("playlist")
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
