/*
 * Models the whole reply to a device-link request as a status code, a message and a RESULT
 * payload. Gson fills the outer object from STATUS, MESSAGE and RESULT, then fills the nested
 * RESULT from its own keys. Those keys in turn yield AppVersion, DeviceDetail, PendingEventList
 * and the db model lists. Callers read the status first and then take the parts they need from
 * getRESULT(), checking each for null because any key may be missing. Apart from getMasterZip,
 * every accessor returns the field as stored.
 */
package com.drasafen.screen.model;

import com.drasafen.screen.model.db.DefaultPlaylist;
import com.drasafen.screen.model.db.DownloadURL;
import com.drasafen.screen.model.db.ScheduleDetail;
import com.drasafen.screen.model.db.ScreenModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkDeviceResponse {

    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;
    /**
     * Null when the reply has no RESULT key, so callers must check it before reading nested
     * fields.
     */
    @Expose
    @SerializedName("RESULT")
    private RESULT rESULT;
    /**
     * This is a boxed Integer, so an absent STATUS stays null. Comparing it to an int unboxes it
     * and throws NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName("STATUS")
    private Integer sTATUS;

    public String getMESSAGE() {
        return mESSAGE;
    }

    public RESULT getRESULT() {
        return rESULT;
    }

    public Integer getSTATUS() {
        return sTATUS;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public void setRESULT(RESULT rESULT) {
        this.rESULT = rESULT;
    }

    public void setSTATUS(Integer sTATUS) {
        this.sTATUS = sTATUS;
    }

    /**
     * An inner class rather than a static nested one, so each RESULT holds a hidden reference to
     * an enclosing LinkDeviceResponse; its fields hold the payload of one reply.
     */
    public class RESULT {

        @Expose
        @SerializedName("app_version")
        private AppVersion appVersion;
        @Expose
        @SerializedName("device_detail")
        private DeviceDetail deviceDetail;
        @Expose
        @SerializedName("device_link_code")
        private String deviceLinkCode;
        /**
         * The link state arrives as a String, so callers compare text values rather than a
         * boolean.
         */
        @Expose
        @SerializedName("is_device_linked")
        private String isDeviceLinked;
        /**
         * The list fields start null and stay null when their key is absent, so a missing list
         * differs from an empty one; iterate only after a null check.
         */
        @Expose
        @SerializedName("schedule_detail")
        private List<ScheduleDetail> scheduleDetail = null;
        @Expose
        @SerializedName("default_playlist")
        private List<DefaultPlaylist> defaultPlaylistsList = null;
        @Expose
        @SerializedName("device_link_instruction")
        private String deviceLinkInstruction;
        @Expose
        @SerializedName("device_link_instruction_upside")
        private String deviceLinkInstructionUpside;
        @Expose
        @SerializedName("master_zip")
        private String masterZip;
        @Expose
        @SerializedName("device_unique_id")
        private String deviceUniqueId;
        @Expose
        @SerializedName("pending_event_list")
        private List<PendingEventList> pendingEventList = null;
        @Expose
        @SerializedName("screen_detail")
        private List<ScreenModel> screenDetail = null;
        @Expose
        @SerializedName("download_priority_list")
        private List<DownloadURL> downloadURLList = null;
        @Expose
        @SerializedName("is_media_reporting_enable")
        private String isMediaReportingEnable;

        /**
         * Typed as List<Object>, so Gson yields generic values such as maps, strings or numbers
         * for each entry rather than a model class.
         */
        @Expose
        @SerializedName("try_demo_packages")
        private List<Object> tryDemoPackages;

        public AppVersion getAppVersion() {
            return appVersion;
        }

        /**
         * The getter and setter drop the List suffix of defaultPlaylistsList but read and write
         * the same field.
         */
        public List<DefaultPlaylist> getDefaultPlaylist() {
            return defaultPlaylistsList;
        }

        public DeviceDetail getDeviceDetail() {
            return deviceDetail;
        }

        public String getDeviceLinkCode() {
            return deviceLinkCode;
        }

        public String getDeviceLinkInstruction() {
            return deviceLinkInstruction;
        }

        public String getDeviceLinkInstructionUpside() {
            return deviceLinkInstructionUpside;
        }

        public String getDeviceUniqueId() {
            return deviceUniqueId;
        }

        public List<DownloadURL> getDownloadURLList() {
            return downloadURLList;
        }

        public String getIsDeviceLinked() {
            return isDeviceLinked;
        }

        public String getIsMediaReportingEnable() {
            return isMediaReportingEnable;
        }

        /**
         * The only accessor that substitutes a value. A null masterZip, for example when
         * master_zip is missing, becomes the empty string, so callers can test isEmpty() without a
         * null check.
         */
        public String getMasterZip() {
            return masterZip == null ? "" : masterZip;
        }

        public List<PendingEventList> getPendingEventList() {
            return pendingEventList;
        }

        public List<ScheduleDetail> getScheduleDetail() {
            return scheduleDetail;
        }

        public List<ScreenModel> getScreenDetail() {
            return screenDetail;
        }

        public List<Object> getTryDemoPackages() {
            return tryDemoPackages;
        }

        public void setAppVersion(AppVersion appVersion) {
            this.appVersion = appVersion;
        }

        public void setDefaultPlaylist(List<DefaultPlaylist> defaultPlaylistsList) {
            this.defaultPlaylistsList = defaultPlaylistsList;
        }

        public void setDeviceDetail(DeviceDetail deviceDetail) {
            this.deviceDetail = deviceDetail;
        }

        public void setDeviceLinkCode(String deviceLinkCode) {
            this.deviceLinkCode = deviceLinkCode;
        }

        public void setDeviceLinkInstruction(String deviceLinkInstruction) {
            this.deviceLinkInstruction = deviceLinkInstruction;
        }

        public void setDeviceLinkInstructionUpside(String deviceLinkInstructionUpside) {
            this.deviceLinkInstructionUpside = deviceLinkInstructionUpside;
        }

        public void setDeviceUniqueId(String deviceUniqueId) {
            this.deviceUniqueId = deviceUniqueId;
        }

        public void setDownloadURLList(List<DownloadURL> downloadURLList) {
            this.downloadURLList = downloadURLList;
        }

        public void setIsDeviceLinked(String isDeviceLinked) {
            this.isDeviceLinked = isDeviceLinked;
        }

        public void setIsMediaReportingEnable(String isMediaReportingEnable) {
            this.isMediaReportingEnable = isMediaReportingEnable;
        }

        /**
         * Setting null is allowed, because the getter still turns it into an empty string when it
         * is read.
         */
        public void setMasterZip(String masterZip) {
            this.masterZip = masterZip;
        }

        public void setPendingEventList(List<PendingEventList> pendingEventList) {
            this.pendingEventList = pendingEventList;
        }

        public void setScheduleDetail(List<ScheduleDetail> scheduleDetail) {
            this.scheduleDetail = scheduleDetail;
        }

        public void setScreenDetail(List<ScreenModel> screenDetail) {
            this.screenDetail = screenDetail;
        }

        public void setTryDemoPackages(List<Object> tryDemoPackages) {
            this.tryDemoPackages = tryDemoPackages;
        }
    }
}
