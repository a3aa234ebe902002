/*
 * One callback per event, given both the event id and its sub-event id.
 */
package unnamed;

/**
 * Receives the Wi-Fi tool's events (event id and sub-event id).
 */
public interface EventListener {

    void onEvent(String eventId, String subEventId);
}
