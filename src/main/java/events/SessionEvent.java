package events;

/**
 * Posted when the server ends the device's session (STATUS 501, or a session out over the socket).
 */
public class SessionEvent {

    public final boolean sessionOut;

    public SessionEvent(boolean sessionOut) {
        this.sessionOut = sessionOut;
    }
}
