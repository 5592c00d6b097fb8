/*
 * Represents one pending callback event for a device, which Gson reads from each entry of
 * RESULT.pending_event_list. All four ids are Strings. accountId, accountDevicesId and
 * masterCallbackEventId use the same keys as DeviceDetail, so they can be matched as text.
 */
package com.drasafen.screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingEventList {

    /**
     * Identifies this event's status record; a missing key leaves it null, and nothing here checks
     * for duplicates across entries.
     */
    @Expose
    @SerializedName("account_device_event_status_id")
    private String accountDeviceEventStatusId;
    @Expose
    @SerializedName("master_callback_event_id")
    private String masterCallbackEventId;
    @Expose
    @SerializedName("account_id")
    private String accountId;
    @Expose
    @SerializedName("account_devices_id")
    private String accountDevicesId;

    public String getAccountDeviceEventStatusId() {
        return accountDeviceEventStatusId;
    }

    public String getAccountDevicesId() {
        return accountDevicesId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getMasterCallbackEventId() {
        return masterCallbackEventId;
    }

    public void setAccountDeviceEventStatusId(String accountDeviceEventStatusId) {
        this.accountDeviceEventStatusId = accountDeviceEventStatusId;
    }

    public void setAccountDevicesId(String accountDevicesId) {
        this.accountDevicesId = accountDevicesId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setMasterCallbackEventId(String masterCallbackEventId) {
        this.masterCallbackEventId = masterCallbackEventId;
    }
}
