package events;

import com.drasafen.screen.model.LinkDeviceResponse;

/**
 * Posted with the server's details of a linked device: a confirmed link, a link check or changed
 * details.
 */
public class DeviceLinkedEvent {

    public final LinkDeviceResponse response;

    public DeviceLinkedEvent(LinkDeviceResponse response) {
        this.response = response;
    }
}
