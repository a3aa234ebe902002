package unnamed;

/**
 * Posted on the EventBus when the newcomer red packet has been received.
 */
public class WelfareEvent {
}
