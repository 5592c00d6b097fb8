package events;

/**
 * Posted when the server ends the device's session.
 */
public class SessionEvent {

    public final boolean sessionOut;

    public SessionEvent(boolean sessionOut) {
        this.sessionOut = sessionOut;
    }
}
