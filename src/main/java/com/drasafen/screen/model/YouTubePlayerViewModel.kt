/*
 * Carries the settings for one YouTube player as strings and turns the "1" flags into checks. It
 * is also Parcelable, so it can be passed between Android components: writeToParcel and Creator
 * write and rebuild it field by field in the same order.
 */
package com.drasafen.screen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YouTubePlayerViewModel(
    @SerializedName("app")
    var app: String,

    @SerializedName("video_type")
    private var videoType: String = "",

    @SerializedName("video_id")
    var videoPlaylistId: String = "",

    @SerializedName("is_mute")
    var isMute: String = "",

    @SerializedName("is_subtitle")
    var isSubtitle: String = "",
    ): Parcelable {

    /**
     * Only the exact string "1" counts as a playlist; any other video type, including the empty
     * default, is treated as a single video.
     */
    fun isPlaylist(): Boolean {
        return videoType == "1"
    }

    fun isMuteByDefault(): Boolean {
        return isMute == "1"
    }

    fun isSubTitleVisible(): Int {
        return isSubtitle.toInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app)
        parcel.writeString(videoType)
        parcel.writeString(videoPlaylistId)
        parcel.writeString(isMute)
        parcel.writeString(isSubtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<YouTubePlayerViewModel> {
        /**
         * Reads the five strings by position, so this order must match writeToParcel: app, video
         * type, id, mute, subtitle.
         */
        override fun createFromParcel(parcel: Parcel): YouTubePlayerViewModel {
            return YouTubePlayerViewModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YouTubePlayerViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YouTubePlayerViewModel> = Creator()
    }
}
