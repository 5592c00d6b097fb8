/*
 * Holds a sub-schedule entry with the same JSON keys and field types as SubScheduleEvents, read
 * and written by Gson through @SerializedName names. Unlike that class, it can also go through
 * Java serialization. It adds two IST-named helpers that neither read nor write the effective date
 * fields, so only setEffectiveFrom and setEffectiveTill change what is stored. Dates stay as raw
 * strings, and nothing here converts or checks them.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the scheduleTime list along with the other fields, so it only succeeds
 * if that list and every ScheduleTime element in it are serializable too.
 */
public class SubScheduleModel implements Serializable {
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
     * If the key is absent, Gson leaves this int at 0, so a stored 0 can't be told apart from a
     * missing flag.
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
     * Stays null when schedule_time is missing or null in the JSON, so code that walks the times
     * must handle null as well as an empty list.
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
     * Returns the same list object the entry holds, not a copy, so edits made through it change
     * this entry.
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

    // Returns the given value unchanged; the field is not touched.
    public String setEffectiveFromIST(String effectiveFrom) {
        return effectiveFrom;
    }

    public void setEffectiveTill(String effectiveTill) {
        this.effectiveTill = effectiveTill;
    }

    // Returns the given value unchanged; the field is not touched.
    public String setEffectiveTillIST(String effectiveTill) {
        return effectiveTill;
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
