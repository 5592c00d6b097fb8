/*
 * Plain holder for one download entry, with no JSON annotations. A reflective mapper would use the
 * field names as written, including image_html_path with its underscores. Several fields hold the
 * same values as DownloadPriorityListItem but in other types.
 */
package com.drasafen.screen.model.db;

public class CopyDownloadURL {
    private String accountDeviceScreensId;
    private String scheduleId;
    /**
     * A String here, while the response model holds this id as an int.
     */
    private String accountDeviceScreenDownloadingHistoryId;
    /**
     * An int here, while DownloadPriorityListItem keeps priority as a String, so copying needs
     * Integer parsing that fails on non-numeric text.
     */
    private int priority;
    private String isHtmlFile;
    /**
     * A String, while the response model's flag is an int.
     */
    private String isCompletedDownload;
    private String image_html_path;


    public String getAccountDeviceScreenDownloadingHistoryId() {
        return accountDeviceScreenDownloadingHistoryId;
    }


    public String getAccountDeviceScreensId() {
        return accountDeviceScreensId;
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

    public int getPriority() {
        return priority;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setAccountDeviceScreenDownloadingHistoryId(String id) {
        this.accountDeviceScreenDownloadingHistoryId = id;
    }

    public void setAccountDeviceScreensId(String id) {
        this.accountDeviceScreensId = id;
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

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
