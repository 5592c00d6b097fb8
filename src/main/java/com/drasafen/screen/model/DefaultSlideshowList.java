/*
 * Describes one media entry of a slideshow, tying a design, playlist and schedule to a media file
 * with its placement, timing and overlay settings. Gson fills instances from JSON by the
 * serialized names, while the two argument constructors build partial entries in code. Any field a
 * path doesn't set keeps its default, which is 0 for ints and null for Strings. The class is
 * Serializable and every field is a primitive or a String, so a whole entry can pass through Java
 * object serialization. The getters and setters are plain accessors with no checks or conversion.
 */
package com.drasafen.screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefaultSlideshowList implements Serializable {

    @Expose
    @SerializedName("pk_id_slideshow_list")
    private int pk_id_slideshow_list;

    @Expose
    @SerializedName("design_slideshow_media_id")
    private int designSlideshowMediaId;

    @Expose
    @SerializedName("design_type")
    private int designType;

    @Expose
    @SerializedName("display_position")
    private String displayPosition;

    @Expose
    @SerializedName("alignment")
    private String alignment;

    @Expose
    @SerializedName("media_name")
    private String mediaName;

    @Expose
    @SerializedName("media_type")
    private String mediaType;

    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("sequence")
    private int sequence;

    private String uploaded_html_link;

    /**
     * Also unannotated, like uploaded_html_link, and set only through the first argument
     * constructor or its setter; the flag is kept as text rather than a boolean.
     */
    private String isBackgroundMediaAdded;

    /**
     * intervalTime and slideshow_interval_time come from separate keys and are independent;
     * nothing here derives one from the other, and a missing key reads as 0.
     */
    @Expose
    @SerializedName("interval_time")
    private int intervalTime;

    @Expose
    @SerializedName("slideshow_interval_time")
    private int slideshow_interval_time;

    @Expose
    @SerializedName("sub_schedule_id")
    private int subScheduleId;

    @Expose
    @SerializedName("days")
    private int days;

    @Expose
    @SerializedName("schedule_play_time_id")
    private int schedulePlayTimeId;

    /**
     * designId, scheduleId and playlistId are Strings although the ids above are ints, so they are
     * compared as text, and a missing key leaves them null rather than 0.
     */
    @Expose
    @SerializedName("design_id")
    private String designId;

    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;

    @Expose
    @SerializedName("text_on_media")
    private String textOnMedia;

    @Expose
    @SerializedName("playlist_id")
    private String playlistId;

    /**
     * The flag is kept as text; backgroundColor below is stored as given and not parsed here.
     */
    @Expose
    @SerializedName("is_background_color_applicable")
    private String isBackgroundColorApplicable;
    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Needed because declaring the argument constructors removes the implicit one; Gson uses a
     * no-arg constructor when one exists, and all fields then start at 0 or null.
     */
    public DefaultSlideshowList() {}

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

    public int getPk_id_slideshow_list() {
        return pk_id_slideshow_list;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public int getPosition() {
        return position;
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

    public int getSlideshow_interval_time() {
        return slideshow_interval_time;
    }

    public int getSubScheduleId() {
        return subScheduleId;
    }

    public String getTextOnMedia() {
        return textOnMedia;
    }

    public String getUploaded_html_link() {
        return uploaded_html_link;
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

    public void setPk_id_slideshow_list(int pk_id_slideshow_list) {
        this.pk_id_slideshow_list = pk_id_slideshow_list;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public void setSlideshow_interval_time(int slideshow_interval_time) {
        this.slideshow_interval_time = slideshow_interval_time;
    }

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    public void setTextOnMedia(String textOnMedia) {
        this.textOnMedia = textOnMedia;
    }

    public void setUploaded_html_link(String uploaded_html_link) {
        this.uploaded_html_link = uploaded_html_link;
    }

    /**
     * Builds a design-level entry in which only these seven fields are set, so media fields such
     * as mediaName, mediaType and position stay null or 0. Example: new DefaultSlideshowList(2,
     * link, flag, 10, d, s, p) yields getIntervalTime() 10 and getMediaName() null.
     */
    public DefaultSlideshowList(int designType, String uploaded_html_link, String isBackgroundMediaAdded, int intervalTime,
                                String designId, String scheduleId, String playlistId) {
        this.designType = designType;
        this.uploaded_html_link = uploaded_html_link;
        this.isBackgroundMediaAdded = isBackgroundMediaAdded;
        this.intervalTime = intervalTime;
        this.designId = designId;
        this.scheduleId = scheduleId;
        this.playlistId = playlistId;
    }

    /**
     * Builds a media entry without timing, so intervalTime, sequence, position and the schedule
     * fields stay 0 and isBackgroundMediaAdded stays null. The order here is designId, playlistId,
     * scheduleId, while the first constructor uses designId, scheduleId, playlistId. All three are
     * Strings, so swapped arguments compile without any error.
     */
    public DefaultSlideshowList(int pk_id_slideshow_list, String designId, String playlistId, String scheduleId, int designSlideshowMediaId,
                                String text_on_media, String mediaType, String mediaName, String displayPosition, String alignment,
                                int designType, String uploaded_html_link) {
        this.pk_id_slideshow_list = pk_id_slideshow_list;
        this.designId = designId;
        this.playlistId = playlistId;
        this.scheduleId = scheduleId;
        this.designSlideshowMediaId = designSlideshowMediaId;
        // The parameter text_on_media feeds textOnMedia, the same field that JSON reads fill from
        // the text_on_media key.
        this.textOnMedia = text_on_media;
        this.mediaType = mediaType;
        this.mediaName = mediaName;
        this.displayPosition = displayPosition;
        this.alignment = alignment;
        this.designType = designType;
        this.uploaded_html_link = uploaded_html_link;
    }

}
