/*
 * Receives playlist updates: new items with an index, index changes and resets.
 */
package unnamed;

import java.util.ArrayList;

public interface SelectionListener {
    void onItemsUpdated(ArrayList<PlaylistItem> playlistItems, int index);
    void onIndexChanged(int index);
    void onReset();
}
