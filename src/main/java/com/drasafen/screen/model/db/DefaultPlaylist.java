package com.drasafen.screen.model.db;

import java.io.Serializable;
import java.util.List;

/**
 * Stored playlist, owning its ordered designs.
 */
public class DefaultPlaylist implements Serializable {

	/**
	 * An int here, while DesignList.playlistId is a String, so matching the two needs a
	 * conversion.
	 */
	@h4.a_2
    @h4.c_2("playlist_id")
    private int playlistId;
    @h4.a_2
    @h4.c_2("playlist_description")
    private String playlistDescription;
    @h4.a_2
    @h4.c_2("design_list")
    private java.util.List<DefaultDesignList> designList = null;
    @h4.a_2
    @h4.c_2("playlist_name")
    private String playlistName;
    @h4.a_2
    @h4.c_2("playlist_interval_time")
    private String playlistIntervalTime;
    @h4.a_2
    @h4.c_2("sequence")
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
