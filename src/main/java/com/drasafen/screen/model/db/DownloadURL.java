/*
 * Holds one download entry that Gson reads from or writes to JSON, using the snake_case keys given
 * in each @SerializedName, with plain getters and setters and no logic of its own. The key
 * strings, not the Java field names, decide the JSON format. A field can therefore be renamed
 * freely, but editing a key string stops it matching existing JSON. Fields whose key is missing
 * from the JSON keep the defaults set by the implicit no-arg constructor.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadURL {

    /**
     * Primitive fields such as this one read as 0 when their key is absent, so 0 cannot be told
     * apart from "not sent".
     */
    @Expose
    @SerializedName("pk_id")
    private int pkId;
    @Expose
    @SerializedName("image_html_path")
    private String image_html_path;
    @Expose
    @SerializedName("download_status")
    private int download_status;
    /**
     * Kept as a long rather than an int, so identifiers above 2147483647 fit without overflow.
     */
    @Expose
    @SerializedName("downloadID")
    private long downloadID;
    /**
     * Held as a String here, while ScreenModel holds the same account_device_screens_id key as an
     * int, so matching the two needs a conversion such as Integer.parseInt.
     */
    @Expose
    @SerializedName("account_device_screens_id")
    private String accountDeviceScreensId;
    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    @Expose
    @SerializedName("priority")
    private int priority;
    @Expose
    @SerializedName("account_device_screen_downloading_history_id")
    private String accountDeviceScreenDownloadingHistoryId;
    /**
     * Both flags are Strings rather than booleans. Gson reads a JSON boolean into a String field
     * as the text "true" or "false", so callers compare text, not truth values.
     */
    @Expose
    @SerializedName("is_completed_download")
    private String isCompletedDownload;
    @Expose
    @SerializedName("is_html_file")
    private String isHtmlFile;
    public String getAccountDeviceScreenDownloadingHistoryId() {
        return accountDeviceScreenDownloadingHistoryId;
    }

    public String getAccountDeviceScreensId() {
        return accountDeviceScreensId;
    }

    public long getDownloadID() {
        return downloadID;
    }

    public int getDownload_status() {
        return download_status;
    }

    public String getImage_html_path() {
        return image_html_path;
    }

    public String getIsCompletedDownload() {
        return isCompletedDownload;
    }

    public String getIsHtmlFile() {
        return isHtmlFile;
    }

    public int getPkId() {
        return pkId;
    }

    public int getPriority() {
        return priority;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setAccountDeviceScreenDownloadingHistoryId(String accountDeviceScreenDownloadingHistoryId) {
        this.accountDeviceScreenDownloadingHistoryId = accountDeviceScreenDownloadingHistoryId;
    }

    public void setAccountDeviceScreensId(String accountDeviceScreensId) {
        this.accountDeviceScreensId = accountDeviceScreensId;
    }

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public void setImage_html_path(String image_html_path) {
        this.image_html_path = image_html_path;
    }

    public void setIsCompletedDownload(String isCompletedDownload) {
        this.isCompletedDownload = isCompletedDownload;
    }

    public void setIsHtmlFile(String isHtmlFile) {
        this.isHtmlFile = isHtmlFile;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
