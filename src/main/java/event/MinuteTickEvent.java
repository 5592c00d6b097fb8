package event;

/**
 * Posted once a minute, on the system's time tick.
 */
public class MinuteTickEvent {
}
