/*
 * Carries one playback report: device identity, the design, playlist and schedule being shown, the
 * screen, and the file played, all as Strings mapped to snake_case JSON keys through Gson. It is
 * normally filled in one step by the 19-argument constructor and then read back through getters or
 * serialized by Gson. pkId is the only int field and the only field the constructor never sets.
 * Every field also has a setter, so an instance can still be changed after construction.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportingLog {

    /**
     * Every parameter is a String and each is assigned by position. Swapping two arguments
     * therefore compiles without error and files a value under the wrong key. For example,
     * schedulerId is the 13th argument and scheduleName the 14th. No no-arg constructor is
     * declared, so code that needs an empty instance must pass nulls. Gson can still create one
     * without running any constructor.
     */
    public ReportingLog(String deviceId, String organizationId,
                        String accountId, String deviceName, String deviceUniqueId
            , String deviceLinkCode, String deviceTime, String deviceStatus,
                        String designId, String designName, String playlistId
            , String playlistName, String schedulerId, String scheduleName, String screenId
            , String timeInterval, String packageName, String accountMediaLibraryId,
                        String fileName) {
        this.deviceId = deviceId;
        this.organizationId = organizationId;
        this.accountId = accountId;
        this.deviceName = deviceName;
        this.deviceUniqueId = deviceUniqueId;
        this.deviceLinkCode = deviceLinkCode;
        this.deviceTime = deviceTime;
        this.deviceStatus = deviceStatus;
        this.designId = designId;
        this.designName = designName;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.schedulerId = schedulerId;
        this.scheduleName = scheduleName;
        this.screenId = screenId;
        this.timeInterval = timeInterval;
        this.packageName = packageName;
        this.accountMediaLibraryId = accountMediaLibraryId;
        this.fileName = fileName;
    }

    /**
     * Never assigned by the constructor, so a freshly built log holds 0 here until setPkId is
     * called or the value arrives from JSON.
     */
    @Expose
    @SerializedName("pk_id")
    private int pkId;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    @Expose
    @SerializedName("organization_id")
    private String organizationId;

    @Expose
    @SerializedName("account_id")
    private String accountId;

    @Expose
    @SerializedName("device_name")
    private String deviceName;

    /**
     * device_unique_id and device_link_code are separate keys from device_id. Their constructor
     * arguments sit 1st, 5th and 6th and must be passed in that order.
     */
    @Expose
    @SerializedName("device_unique_id")
    private String deviceUniqueId;

    @Expose
    @SerializedName("device_link_code")
    private String deviceLinkCode;

    /**
     * Device time and status are free-form Strings, and nothing in this class checks their format.
     */
    @Expose
    @SerializedName("device_time")
    private String deviceTime;

    @Expose
    @SerializedName("device_status")
    private String deviceStatus;

    @Expose
    @SerializedName("design_id")
    private String designId;

    @Expose
    @SerializedName("design_name")
    private String designName;

    @Expose
    @SerializedName("playlist_id")
    private String playlistId;

    @Expose
    @SerializedName("playlist_name")
    private String playlistName;

    /**
     * The field is named schedulerId but serializes under schedule_id. Its getter and setter
     * follow the field name, not the key.
     */
    @Expose
    @SerializedName("schedule_id")
    private String schedulerId;

    @Expose
    @SerializedName("schedule_name")
    private String scheduleName;

    @Expose
    @SerializedName("screen_id")
    private String screenId;

    /**
     * timeInterval is a String, unlike the int intervalTime in SlideshowList, so copying one into
     * the other needs String.valueOf or Integer.parseInt.
     */
    @Expose
    @SerializedName("time_interval")
    private String timeInterval;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    /**
     * accountMediaLibraryId and fileName identify the played file and are the last two constructor
     * arguments, 18th and 19th.
     */
    @Expose
    @SerializedName("account_media_library_id")
    private String accountMediaLibraryId;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountMediaLibraryId() {
        return accountMediaLibraryId;
    }

    public String getDesignId() {
        return designId;
    }

    public String getDesignName() {
        return designName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLinkCode() {
        return deviceLinkCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPkId() {
        return pkId;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getSchedulerId() {
        return schedulerId;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountMediaLibraryId(String accountMediaLibraryId) {
        this.accountMediaLibraryId = accountMediaLibraryId;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public void setDesignName(String designName) {
        this.designName = designName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLinkCode(String deviceLinkCode) {
        this.deviceLinkCode = deviceLinkCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSchedulerId(String schedulerId) {
        this.schedulerId = schedulerId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}
