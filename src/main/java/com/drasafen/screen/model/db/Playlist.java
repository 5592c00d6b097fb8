/*
 * Models one playlist in a schedule's play time as Gson-mapped JSON: its own ids, name,
 * description, interval and sequence, plus the designs it shows. It sits between ScheduleTime,
 * whose playlist list holds these objects, and DesignList, so a schedule tree is walked from
 * ScheduleTime to Playlist to DesignList. Being Serializable lets it go through Java
 * serialization, which also serializes every element of designList. Those elements must therefore
 * be Serializable too.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Playlist implements Serializable {

    /**
     * A separate key from playlist_id below, and the two ids are not interchangeable.
     */
    @Expose
    @SerializedName("pk_id_playlist")
    private int pk_id_playlist;
    @Expose
    @SerializedName("playlist_id")
    private int playlistId;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;
    @Expose
    @SerializedName("playlist_description")
    private String playlistDescription;
    /**
     * schedule_id is a String here, but schedulePlayTimeId and subScheduleId are ints. The int
     * schedulePlayTimeId matches the type used by ScheduleTime for the same key.
     */
    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    @Expose
    @SerializedName("schedule_play_time_id")
    private int schedulePlayTimeId;
    @Expose
    @SerializedName("sub_schedule_id")
    private int subScheduleId;
    /**
     * The interval is kept as a String, unlike the int interval fields in SlideshowList, so any
     * arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("playlist_interval_time")
    private String playListIntervalTime;
    @Expose
    @SerializedName("sequence")
    private int sequence;
    /**
     * Stays null, not empty, when design_list is missing from the JSON, so callers that iterate it
     * must check for null first.
     */
    @Expose
    @SerializedName("design_list")
    private List<DesignList> designList = null;

    public List<DesignList> getDesignList() {
        return designList;
    }

    public int getPk_id_playlist() {
        return pk_id_playlist;
    }

    public String getPlayListIntervalTime() {
        return playListIntervalTime;
    }

    public String getPlaylistDescription() {
        return playlistDescription;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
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

    public void setDesignList(List<DesignList> designList) {
        this.designList = designList;
    }

    public void setPk_id_playlist(int pk_id_playlist) {
        this.pk_id_playlist = pk_id_playlist;
    }

    public void setPlayListIntervalTime(String playListIntervalTime) {
        this.playListIntervalTime = playListIntervalTime;
    }

    public void setPlaylistDescription(String playlistDescription) {
        this.playlistDescription = playlistDescription;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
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

    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

}
