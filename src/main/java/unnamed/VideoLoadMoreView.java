/*
 * Supplies the footer layout and the ids of its loading and failure views, which must exist in
 * that layout for the adapter to switch between them.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.wifi.welfare.v.R;

/**
 * The video grid's load more footer.
 */
public class VideoLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_video_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_tv;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail_tv;
    }
}
