package events;

import com.drasafen.screen.model.LinkDeviceResponse;

/**
 * Posted with the server's link details when the device is, or has just been, linked to an account.
 */
public class DeviceLinkedEvent {

    public final LinkDeviceResponse response;

    public DeviceLinkedEvent(LinkDeviceResponse response) {
        this.response = response;
    }
}
