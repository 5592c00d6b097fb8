/*
 * Represents one schedule as Gson-mapped JSON: its id, name and description, plus the list of
 * sub-schedules under it.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDetail {

    /**
     * schedule_id is an int here but a String in Playlist, ScheduleTime, DownloadURL and
     * SlideshowList. Joining them means converting one side, for example with
     * String.valueOf(getScheduleId()).
     */
    @Expose
    @SerializedName("schedule_id")
    private int scheduleId;
    @Expose
    @SerializedName("schedule_name")
    private String scheduleName;
    @Expose
    @SerializedName("schedule_description")
    private String scheduleDescription;
    /**
     * Left null when sub_schedule_list is absent, so check for null before looping.
     */
    @Expose
    @SerializedName("sub_schedule_list")
    private List<SubScheduleModel> subScheduleList = null;

    public String getScheduleDescription() {
        return scheduleDescription;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public List<SubScheduleModel> getSubScheduleList() {
        return subScheduleList;
    }

    public void setScheduleDescription(String scheduleDescription) {
        this.scheduleDescription = scheduleDescription;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSubScheduleList(List<SubScheduleModel> subScheduleList) {
        this.subScheduleList = subScheduleList;
    }
}
