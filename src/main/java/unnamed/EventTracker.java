/*
 * A shared single object that forwards events to AnalyticsManager. The session and screen hooks
 * are empty, and init only calls startSession.
 */
package unnamed;

/**
 * The Wi-Fi tool's event tracking: sessions and screen events, sent on through AnalyticsManager.
 */
public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void init() {
        startSession();
    }

    /** Nothing reads a session's start or a count of screens. */
    public void startSession() {
    }

    public void onActivityCreated() {
    }

    public void trackEvent(String event) {
        AnalyticsManager.getInstance().trackEvent(event);
    }

    /** value may be null: the event goes alone. */
    public void trackEvent(String event, String value) {
        if (value == null) {
            trackEvent(event);
        } else {
            // A value goes as a single parameter named value.
            AnalyticsManager.getInstance().trackEventWithParams(event, "value", value);
        }
    }

    public void trackNotificationEntry(String place) {
        // Every notification entry uses the same event name and source; only the place varies.
        AnalyticsManager.getInstance().trackEntryEvent("notification_entry", "notification", place);
    }

    public void trackStatus(String tag, String status) {
        // tag is the event name, and status is its one parameter.
        AnalyticsManager.getInstance().trackEventWithParams(tag, "status", status);
    }
}
