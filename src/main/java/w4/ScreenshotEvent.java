package w4;

/**
 * Posted when the server asks for a picture of the screen (CAPTURE_SCREEN, CHECK_DEVICE_WHATS_PLAYING).
 */
public class ScreenshotEvent {
}
