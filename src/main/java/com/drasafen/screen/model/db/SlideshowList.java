/*
 * Holds one slide of a slideshow design: the design, playlist and schedule it belongs to, its
 * media and text, layout hints, timing and background settings. It is mapped to JSON through Gson
 * and is Serializable for Java serialization. Instances come either from JSON via the no-arg
 * constructor or from one of two constructors that each fill a different subset of fields, leaving
 * the rest at 0 or null. isBackgroundMediaAdded and uploaded_html_link carry no Gson annotations.
 * When Gson is built to include exposed fields only, they are neither read nor written and can be
 * set only through constructors or setters.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlideshowList implements Serializable {

    /**
     * Declared explicitly because the other constructors would otherwise remove the default one.
     * It leaves every field at 0 or null for Gson or the setters to fill.
     */
    public SlideshowList() {
    }

    @Expose
    @SerializedName("pk_id_slideshow_list")
    private int pkIdSlideShowList;

    @Expose
    @SerializedName("design_id")
    private String designId;

    @Expose
    @SerializedName("playlist_id")
    private String playlistId;

    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;

    /**
     * sub_schedule_id and schedule_play_time_id are ints here, while ScheduleTime holds
     * sub_schedule_id as a String.
     */
    @Expose
    @SerializedName("sub_schedule_id")
    private int subScheduleId;

    @Expose
    @SerializedName("schedule_play_time_id")
    private int schedulePlayTimeId;

    /**
     * days is an int here but a String in ScheduleTime, so the two cannot be compared without
     * conversion.
     */
    @Expose
    @SerializedName("days")
    private int days;

    /**
     * position, sequence and the interval fields are plain ints with no range check, and any that
     * are unset read as 0.
     */
    @Expose
    @SerializedName("position")
    private int position;

    /**
     * intervalTime and slideshow_interval_time are separate keys. The 7-argument constructor sets
     * only intervalTime, leaving slideshow_interval_time at 0.
     */
    @Expose
    @SerializedName("interval_time")
    private int intervalTime;

    @Expose
    @SerializedName("design_slideshow_media_id")
    private int designSlideshowMediaId;

    @Expose
    @SerializedName("text_on_media")
    private String textOnMedia;

    @Expose
    @SerializedName("media_type")
    private String mediaType;

    @Expose
    @SerializedName("media_name")
    private String mediaName;

    @Expose
    @SerializedName("display_position")
    private String displayPosition;

    @Expose
    @SerializedName("alignment")
    private String alignment;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * The background settings are Strings, not booleans, so a JSON true is stored as the text
     * "true".
     */
    @Expose
    @SerializedName("is_background_color_applicable")
    private String isBackgroundColorApplicable;

    /**
     * Has no annotation, so it is left out when Gson handles exposed fields only. In this class
     * only the 7-argument constructor and its setter fill it.
     */
    private String isBackgroundMediaAdded;

    @Expose
    @SerializedName("design_type")
    private int designType;

    @Expose
    @SerializedName("design_name")
    private String designName;

    @Expose
    @SerializedName("playlist_name")
    private String playlistName;

    @Expose
    @SerializedName("schedule_name")
    private String scheduleName;

    @Expose
    @SerializedName("sequence")
    private int sequence;

    @Expose
    @SerializedName("slideshow_interval_time")
    private int slideshow_interval_time;

    public int getSlideshow_interval_time() {
        return slideshow_interval_time;
    }

    public void setSlideshow_interval_time(int slideshow_interval_time) {
        this.slideshow_interval_time = slideshow_interval_time;
    }

    /**
     * Also unannotated. Both multi-argument constructors set it, while the no-arg constructor
     * leaves it null.
     */
    private String uploaded_html_link;

    public String getUploaded_html_link() {
        return uploaded_html_link;
    }

    public void setUploaded_html_link(String uploaded_html_link) {
        this.uploaded_html_link = uploaded_html_link;
    }

    public String getAlignment() {
        return alignment;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getDays() {
        return days;
    }

    public String getDesignId() {
        return designId;
    }

    public String getDesignName() {
        return designName;
    }

    public int getDesignSlideshowMediaId() {
        return designSlideshowMediaId;
    }

    public int getDesignType() {
        return designType;
    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getIsBackgroundColorApplicable() {
        return isBackgroundColorApplicable;
    }

    public String getIsBackgroundMediaAdded() {
        return isBackgroundMediaAdded;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getPkIdSlideShowList() {
        return pkIdSlideShowList;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public int getPosition() {
        return position;
    }

    public String getScheduleName() {
        return scheduleName;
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

    public int getSubScheduleId() {
        return subScheduleId;
    }

    public String getTextOnMedia() {
        return textOnMedia;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setDesignSlideshowMediaId(int designSlideshowMediaId) {
        this.designSlideshowMediaId = designSlideshowMediaId;
    }

    public void setDesignType(int designType) {
        this.designType = designType;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIsBackgroundColorApplicable(String isBackgroundColorApplicable) {
        this.isBackgroundColorApplicable = isBackgroundColorApplicable;
    }

    public void setIsBackgroundMediaAdded(String isBackgroundMediaAdded) {
        this.isBackgroundMediaAdded = isBackgroundMediaAdded;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPkIdSlideShowList(int pkIdSlideShowList) {
        this.pkIdSlideShowList = pkIdSlideShowList;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSchedulePlayTimeId(int schedulePlayTimeId) {
        this.schedulePlayTimeId = schedulePlayTimeId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setTextOnMedia(String textOnMedia) {
        this.textOnMedia = textOnMedia;
    }

    /**
     * Builds a slide from its design type, HTML link, background flag, interval and ids, leaving
     * every media, text and layout field null or 0. Its String ids come in the order designId,
     * scheduleId, playlistId, while the other constructor takes playlistId before scheduleId. All
     * three are Strings, so mixing up the two orders compiles and quietly swaps the ids.
     */
    public SlideshowList(int designType, String uploaded_html_link, String isBackgroundMediaAdded,
                         int intervalTime, String designId, String scheduleId, String playlistId) {
        this.designType = designType;
        this.uploaded_html_link = uploaded_html_link;
        this.isBackgroundMediaAdded = isBackgroundMediaAdded;
        this.intervalTime = intervalTime;
        this.designId = designId;
        this.scheduleId = scheduleId;
        this.playlistId = playlistId;
    }

    /**
     * Builds a media slide with its text, media and layout fields, design type and HTML link.
     * Interval, position, sequence, days and the background fields stay at 0 or null, so
     * getIntervalTime returns 0 until setIntervalTime is called.
     */
    public SlideshowList(String designId, String playlistId, String scheduleId, int designSlideshowMediaId, String textOnMedia,
                         String mediaType, String mediaName, String displayPosition, String alignment,
                         int designType, String uploaded_html_link) {
        this.designId = designId;
        this.playlistId = playlistId;
        this.scheduleId = scheduleId;
        this.designSlideshowMediaId = designSlideshowMediaId;
        this.textOnMedia = textOnMedia;
        this.mediaType = mediaType;
        this.mediaName = mediaName;
        this.displayPosition = displayPosition;
        this.alignment = alignment;
        this.designType = designType;
        this.uploaded_html_link = uploaded_html_link;
    }
}
