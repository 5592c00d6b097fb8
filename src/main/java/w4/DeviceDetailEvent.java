package w4;

/**
 * Posted when the server changed the device's details (its orientation).
 */
public class DeviceDetailEvent {
}
