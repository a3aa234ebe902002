package unnamed;

/**
 * Posted on EventBus when the user's coin count has changed (CoinManager).
 */
public class NetStatusEvent {
}
