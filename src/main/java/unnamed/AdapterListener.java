/*
 * Button image load listener that keeps only the given text formatter, exposed as its public
 * delegate.
 */
package unnamed;

public class AdapterListener implements ButtonImageLoader.Listener {

    public final ButtonTextFormatter delegate;

    public AdapterListener(LeaderboardHolder leaderboardHolder, byte type, ButtonTextFormatter btnTextFormatter, PicLoader picLoader) {
        delegate = btnTextFormatter;
    }
}
