/*
 * Serializable Gson model of one default playlist: int id, name, description, interval text, int
 * sequence and an ordered list of DefaultDesignList. The setters and getters pass values through
 * unchanged, so ordering and validation are left to callers.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DefaultPlaylist implements Serializable {

	@Expose
    @SerializedName("playlist_id")
    private int playlistId;
    @Expose
    @SerializedName("playlist_description")
    private String playlistDescription;
    /**
     * Null until the key arrives or the setter runs, and stays null on JSON null, so check before
     * looping.
     */
    @Expose
    @SerializedName("design_list")
    private java.util.List<DefaultDesignList> designList = null;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;
    /**
     * Kept as text; nothing here turns it into a duration.
     */
    @Expose
    @SerializedName("playlist_interval_time")
    private String playlistIntervalTime;
    /**
     * Absent key gives 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("sequence")
    private int sequence;

    public java.util.List<DefaultDesignList> getDesignList() {
        return designList;
    }

    public String getPlaylistDescription() {
        return playlistDescription;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistIntervalTime() {
        return playlistIntervalTime;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setDesignList(List<DefaultDesignList> designList) {
        this.designList = designList;
    }

    public void setPlaylistDescription(String playlistDescription) {
        this.playlistDescription = playlistDescription;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistIntervalTime(String playlistIntervalTime) {
        this.playlistIntervalTime = playlistIntervalTime;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
