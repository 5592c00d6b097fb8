package events;

/**
 * Posted when the clock, time zone or date was changed, so the schedules are checked again.
 */
public class TimeChangedEvent {
}
