/*
 * Gson/Serializable model of one design in the default set: its ids, name, type, HTML, sequence,
 * timing text and an optional list of DefaultSlideshowList. It mirrors DesignList but adds
 * pk_id_designlist and uses the default slideshow type. The id fields are mixed: playlistId and
 * scheduleId are strings, while the sub-schedule and play-time ids are ints. A JSON number or a
 * numeric string is needed for the ints, and an absent key leaves 0.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.drasafen.screen.model.DefaultSlideshowList;

import java.io.Serializable;
import java.util.List;

public class DefaultDesignList implements Serializable {

	@Expose
    @SerializedName("design_id")
    private int designId;
    @Expose
    @SerializedName("design_name")
    private String designName;
    /**
     * An int here, where the response model's DesignListItem keeps design_type as a String.
     */
    @Expose
    @SerializedName("design_type")
    private int designType;
    @Expose
    @SerializedName("uploaded_html")
    private String uploadedHtml;
    @Expose
    @SerializedName("sequence")
    private int sequence;
    /**
     * Null until Gson finds the key or setSlideshowList runs, so readers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("slideshow_list")
    private java.util.List<DefaultSlideshowList> slideshowList = null;
    @Expose
    @SerializedName("design_description")
    private String designDescription;
    @Expose
    @SerializedName("interval_time")
    private String intervalTime;
    @Expose
    @SerializedName("playlist_id")
    private String playlistId;
    @Expose
    @SerializedName("is_background_media")
    private String isBackgroundMedia;
    /**
     * An int here, though the response model carries schedule_play_time_id as a String.
     */
    @Expose
    @SerializedName("schedule_play_time_id")
    private int schedulePlayTimeId;
    @Expose
    @SerializedName("sub_schedule_id")
    private int subScheduleId;
    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    /**
     * Key pk_id_designlist; DesignList has no such field, which is the main shape difference
     * between the two classes.
     */
    @Expose
    @SerializedName("pk_id_designlist")
    private int pk_id_designlist;
    /**
     * Has Expose but no SerializedName, so Gson reads and writes it under the field name did
     * itself.
     */
    @Expose
    private int did;

    public String getDesignDescription() {
        return designDescription;
    }

    public int getDesignId() {
        return designId;
    }

    public String getDesignName() {
        return designName;
    }

    public int getDesignType() {
        return designType;
    }

    public int getDid() {
        return did;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getIsBackgroundMedia() {
        return isBackgroundMedia;
    }

    public int getPk_id_designlist() {
        return pk_id_designlist;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getSchedulePlayTimeId() {
        return schedulePlayTimeId;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public java.util.List<DefaultSlideshowList> getSlideshowList() {
        return slideshowList;
    }

    public int getSubScheduleId() {
        return subScheduleId;
    }

    public String getUploadedHtml() {
        return uploadedHtml;
    }

    public void setDesignDescription(String designDescription) {
        this.designDescription = designDescription;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setDesignType(int designType) {
        this.designType = designType;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIsBackgroundMedia(String isBackgroundMedia) {
        this.isBackgroundMedia = isBackgroundMedia;
    }

    public void setPk_id_designlist(int pk_id_designlist) {
        this.pk_id_designlist = pk_id_designlist;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSchedulePlayTimeId(int schedulePlayTimeId) {
        this.schedulePlayTimeId = schedulePlayTimeId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public void setSlideshowList(List<DefaultSlideshowList> slideshowList) {
        this.slideshowList = slideshowList;
    }

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setUploadedHtml(String uploadedHtml) {
        this.uploadedHtml = uploadedHtml;
    }
}
