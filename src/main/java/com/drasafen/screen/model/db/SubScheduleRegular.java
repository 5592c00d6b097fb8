/*
 * Holds a sub-schedule entry with the same eleven JSON keys as SubScheduleEvents, filled by Gson
 * through @SerializedName and, when the Gson instance requires it, @Expose. Strings are kept
 * exactly as they come, with no date parsing or priority checking, and the ints take whatever
 * numbers the JSON sends. The schedule_time array becomes a list of ScheduleTime items. Getters
 * and setters give plain access to every field.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubScheduleRegular {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("effective_from")
    private String effectiveFrom;
    @Expose
    @SerializedName("effective_till")
    private String effectiveTill;
    @Expose
    @SerializedName("event_priority")
    private String eventPriority;
    /**
     * Gson leaves this at 0 when the key is absent, so 0 means either a sent zero or a missing
     * flag.
     */
    @Expose
    @SerializedName("is_effective_till_date_foreaver")
    private int isEffectiveTillDateForeaver;
    @Expose
    @SerializedName("master_schedule_type_id")
    private int masterScheduleTypeId;
    @Expose
    @SerializedName("schedule_id")
    private int scheduleId;
    @Expose
    @SerializedName("schedule_type_name")
    private String scheduleTypeName;
    @Expose
    @SerializedName("sub_schedule_id")
    private int subScheduleId;
    @Expose
    @SerializedName("sub_schedule_name")
    private String subScheduleName;
    /**
     * Remains null when the JSON has no schedule_time, so callers should treat null separately
     * from an empty list.
     */
    @SerializedName("schedule_time")
    @Expose
    private List<ScheduleTime> scheduleTime = null;

    public String getDescription() {
        return description;
    }

    public String getEffectiveFrom() {
        return effectiveFrom;
    }

    public String getEffectiveTill() {
        return effectiveTill;
    }

    public String getEventPriority() {
        return eventPriority;
    }

    public int getIsEffectiveTillDateForeaver() {
        return isEffectiveTillDateForeaver;
    }

    public int getMasterScheduleTypeId() {
        return masterScheduleTypeId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    /**
     * Hands back the stored list reference, so the caller's changes to it show up here.
     */
    public List<ScheduleTime> getScheduleTime() {
        return scheduleTime;
    }

    public String getScheduleTypeName() {
        return scheduleTypeName;
    }

    public int getSubScheduleId() {
        return subScheduleId;
    }

    public String getSubScheduleName() {
        return subScheduleName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveFrom(String effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public void setEffectiveTill(String effectiveTill) {
        this.effectiveTill = effectiveTill;
    }

    public void setEventPriority(String eventPriority) {
        this.eventPriority = eventPriority;
    }

    public void setIsEffectiveTillDateForeaver(int isEffectiveTillDateForeaver) {
        this.isEffectiveTillDateForeaver = isEffectiveTillDateForeaver;
    }

    public void setMasterScheduleTypeId(int masterScheduleTypeId) {
        this.masterScheduleTypeId = masterScheduleTypeId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleTime(List<ScheduleTime> scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setScheduleTypeName(String scheduleTypeName) {
        this.scheduleTypeName = scheduleTypeName;
    }

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setSubScheduleName(String subScheduleName) {
        this.subScheduleName = subScheduleName;
    }
}
