/*
 * Carries the linked device's record from the device_detail key of the link-device reply. It holds
 * the account, organization and group, the name, orientation, link code, passcode, token, expiry
 * and unique id. Every field except the orientation is a String, so ids and the expiry come
 * through as text and are not parsed here. Gson fills the fields by their serialized names, and
 * the getters and setters only read and write them.
 */
package com.drasafen.screen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetail {
    @Expose
    @SerializedName("account_id")
    private String accountId;
    @Expose
    @SerializedName("device_link_code")
    private String deviceLinkCode;
    @Expose
    @SerializedName("device_name")
    private String deviceName;
    /**
     * This is the only numeric field. If the key is absent it reads as 0, and callers cannot tell
     * that apart from a 0 that was actually sent.
     */
    @Expose
    @SerializedName("device_orientation")
    private int deviceOrientation;
    @Expose
    @SerializedName("device_passcode")
    private String devicePasscode;

    @Expose
    @SerializedName("device_token")
    private String deviceToken;

    /**
     * The expiry is kept as raw text, so any date parsing or comparison is left to the caller.
     */
    @Expose
    @SerializedName("device_expire_on")
    private String deviceExpireOn;

    @Expose
    @SerializedName("account_devices_id")
    private String accountDevicesId;

    @Expose
    @SerializedName("group_name")
    private String groupName;

    /**
     * Maps the same master_callback_event_id key that PendingEventList uses, so values can be
     * matched as strings between the device and its pending events.
     */
    @Expose
    @SerializedName("master_callback_event_id")
    private String masterCallBackEventId;

    @Expose
    @SerializedName("organization_id")
    private String organizationId;

    /**
     * Separate from RESULT.deviceUniqueId in LinkDeviceResponse, which maps the same key one level
     * up; the two are filled independently from the JSON.
     */
    @Expose
    @SerializedName("device_unique_id")
    private String deviceUniqueId;

    public String getAccountDevicesId() {
        return accountDevicesId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceExpireOn() {
        return deviceExpireOn;
    }

    public String getDeviceLinkCode() {
        return deviceLinkCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    public String getDevicePasscode() {
        return devicePasscode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMasterCallBackEventId() {
        return masterCallBackEventId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setAccountDevicesId(String accountDevicesId) {
        this.accountDevicesId = accountDevicesId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceExpireOn(String deviceExpireOn) {
        this.deviceExpireOn = deviceExpireOn;
    }

    public void setDeviceLinkCode(String deviceLinkCode) {
        this.deviceLinkCode = deviceLinkCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOrientation(int deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }

    public void setDevicePasscode(String devicePasscode) {
        this.devicePasscode = devicePasscode;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMasterCallBackEventId(String masterCallBackEventId) {
        this.masterCallBackEventId = masterCallBackEventId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
