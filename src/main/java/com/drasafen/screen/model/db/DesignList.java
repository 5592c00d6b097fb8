package com.drasafen.screen.model.db;

import java.io.Serializable;
import java.util.List;

/**
 * Design entry with its slideshow items. It mirrors DefaultDesignList but has no pk_id_designlist.
 */
public class DesignList implements Serializable {

	@h4.a_2
    @h4.c_2("design_id")
    private int designId;
    @h4.a_2
    @h4.c_2("design_name")
    private String designName;
    @h4.a_2
    @h4.c_2("design_type")
    private int designType;
    @h4.a_2
    @h4.c_2("uploaded_html")
    private String uploadedHtml;
    @h4.a_2
    @h4.c_2("sequence")
    private int sequence;
    @h4.a_2
    @h4.c_2("slideshow_list")
    private List<SlideshowList> slideshowList = null;
    @h4.a_2
    @h4.c_2("design_description")
    private String designDescription;
    @h4.a_2
    @h4.c_2("interval_time")
    private String intervalTime;
    @h4.a_2
    @h4.c_2("playlist_id")
    private String playlistId;
    @h4.a_2
    @h4.c_2("is_background_media")
    private String isBackgroundMedia;
    @h4.a_2
    @h4.c_2("schedule_play_time_id")
    private int schedulePlayTimeId;
    @h4.a_2
    @h4.c_2("sub_schedule_id")
    private int subScheduleId;
    @h4.a_2
    @h4.c_2("schedule_id")
    private String scheduleId;
    @h4.a_2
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

    public List<SlideshowList> getSlideshowList() {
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

    public void setSlideshowList(List<SlideshowList> slideshowList) {
        this.slideshowList = slideshowList;
    }

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setUploadedHtml(String uploadedHtml) {
        this.uploadedHtml = uploadedHtml;
    }
}
