/*
 * Parcelable holder of the content now playing on one screen: an int screen id and four names. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, one int and then
 * four strings. Reordering, adding or removing a field in only one of the two scrambles or shifts
 * every later value.
 */
package com.drasafen.screen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WhatsPlaying implements Parcelable{
    private int screenId;
    private String screenName;
    private String designName;
    private String playlistName;
    private String scheduleName;

    /**
     * Leaves screenId at 0 and every name null. Parcel's writeString accepts null, so such an
     * instance can still be parceled.
     */
    public WhatsPlaying() {
    }

    public WhatsPlaying(int screenId, String screenName, String designName, String playlistName, String scheduleName) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.designName = designName;
        this.playlistName = playlistName;
        this.scheduleName = scheduleName;
    }

    /**
     * Must read in the same order and types that writeToParcel writes; the Parcel keeps no field
     * names, only position.
     */
    protected WhatsPlaying(Parcel in) {
        screenId = in.readInt();
        screenName = in.readString();
        designName = in.readString();
        playlistName = in.readString();
        scheduleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(screenId);
        dest.writeString(screenName);
        dest.writeString(designName);
        dest.writeString(playlistName);
        dest.writeString(scheduleName);

    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this public static field by the name CREATOR when it unparcels, so renaming it
     * or making it non-static breaks unparceling.
     */
    public static final Creator<WhatsPlaying> CREATOR = new Creator<WhatsPlaying>() {
        @Override
        public WhatsPlaying createFromParcel(Parcel in) {
            return new WhatsPlaying(in);
        }

        @Override
        public WhatsPlaying[] newArray(int size) {
            return new WhatsPlaying[size];
        }
    };

    public String getDesignName() {
        return designName;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public int getScreenId() {
        return screenId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
