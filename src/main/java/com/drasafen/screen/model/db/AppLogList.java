/*
 * Holds one linked device's record: a local int key and strings for link code, account ids, name,
 * unique id, passcode, status, time and token. Each field carries Expose, so it is still written
 * and read when Gson is built to skip fields without that mark. The getters and setters only store
 * and return values; nothing is validated or converted.
 */
package com.drasafen.screen.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so changing fields alters the serialized form of any stored copies. The Expose marks
 * and SerializedName keys tie each field to its JSON name.
 */
public class AppLogList implements Serializable{

	/**
	 * Maps to pk_id. Being an int, it stays 0 when the key is absent.
	 */
	@Expose
    @SerializedName("pk_id")
    private int pkId;
    @Expose
    @SerializedName("device_link_code")
    private String deviceLinkCode;
    @Expose
    @SerializedName("account_devices_id")
    private String accountDevicesId;
    @Expose
    @SerializedName("account_id")
    private String accountId;
    @Expose
    @SerializedName("device_name")
    private String deviceName;
    @Expose
    @SerializedName("device_unique_id")
    private String deviceUniqueId;
    /**
     * Held and returned as given; no hashing or masking happens in this class.
     */
    @Expose
    @SerializedName("device_passcode")
    private String devicePasscode;
    @Expose
    @SerializedName("device_status")
    private String deviceStatus;
    /**
     * Kept as text; no date or time parsing here.
     */
    @Expose
    @SerializedName("device_time")
    private String deviceTime;
    /**
     * Plain string like the rest; it has no link to any other field in this class.
     */
    @Expose
    @SerializedName("device_token")
    private String deviceToken;

    public String getAccountDevicesId() {
        return accountDevicesId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceLinkCode() {
        return deviceLinkCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevicePasscode() {
        return devicePasscode;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public int getPkId() {
        return pkId;
    }

    public void setAccountDevicesId(String accountDevicesId) {
        this.accountDevicesId = accountDevicesId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceLinkCode(String deviceLinkCode) {
        this.deviceLinkCode = deviceLinkCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePasscode(String devicePasscode) {
        this.devicePasscode = devicePasscode;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }
}
