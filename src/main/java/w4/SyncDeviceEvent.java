package w4;

import com.drasafen.screen.model.LinkDeviceResponse;

/**
 * Posted with the device details the server sent on SYNC_DEVICE_DETAILS.
 */
public class SyncDeviceEvent {

    public final LinkDeviceResponse response;

    public SyncDeviceEvent(LinkDeviceResponse response) {
        this.response = response;
    }
}
