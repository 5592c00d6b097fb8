package com.drasafen.screen.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class LinkDeviceResponseTest {

    @Test
    public void parsesTheServersLinkAnswerAsSplashActivityReadsIt() {
        String body = "{\"STATUS\":200,\"MESSAGE\":\"ok\",\"RESULT\":{\"is_device_linked\":\"1\","
                + "\"device_link_code\":\"AB12CD\",\"device_unique_id\":\"u-1\",\"is_media_reporting_enable\":\"1\","
                + "\"master_zip\":\"m.zip\",\"device_detail\":{\"account_devices_id\":\"7\",\"device_name\":\"Lobby\","
                + "\"organization_id\":\"3\",\"account_id\":\"9\",\"master_callback_event_id\":\"44\","
                + "\"device_orientation\":2,\"device_expire_on\":\"2027-01-31\"}}}";

        LinkDeviceResponse response = new Gson().fromJson(body, LinkDeviceResponse.class);

        assertEquals(Integer.valueOf(200), response.getSTATUS());
        LinkDeviceResponse.RESULT result = response.getRESULT();
        assertEquals("1", result.getIsDeviceLinked());
        assertEquals("AB12CD", result.getDeviceLinkCode());
        assertEquals("u-1", result.getDeviceUniqueId());
        assertEquals("1", result.getIsMediaReportingEnable());
        assertEquals("m.zip", result.getMasterZip());
        DeviceDetail detail = result.getDeviceDetail();
        assertEquals("7", detail.getAccountDevicesId());
        assertEquals("Lobby", detail.getDeviceName());
        assertEquals("3", detail.getOrganizationId());
        assertEquals("9", detail.getAccountId());
        assertEquals("44", detail.getMasterCallBackEventId());
        assertEquals(2, detail.getDeviceOrientation());
        assertEquals("2027-01-31", detail.getDeviceExpireOn());
    }
}
