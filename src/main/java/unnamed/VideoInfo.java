/*
 * One page of the feed; its items implement Serializable, so they can be put in a Bundle or in
 * Intent extras.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the video feed.
 */
public class VideoInfo {
    public int code;
    public String msg;
    public List<Item> data;
    public boolean hasMore;

    public static class Item implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String url;
    }
}
