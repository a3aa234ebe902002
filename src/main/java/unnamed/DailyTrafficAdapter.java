/*
 * Feeds a ListView from a list of DailyTrafficItem. getCount limits the rows while showHeader is
 * on. getView fills the icon, label and byte total into any layout that has the three ids.
 * setItems and setShowHeader only store their values, so the caller must call notifyDataSetChanged
 * to refresh.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a day's per-app traffic, the heaviest first as TrafficManager sorts them. With the
 * header form on (the tool page's card) only the first TOP_COUNT rows show; DailyTrafficActivity
 * shows them all. The list may be null: no rows.
 */
public class DailyTrafficAdapter extends BaseAdapter {
    public static final int TOP_COUNT = 3;

    public final Context context;
    public final int layoutRes;
    public List<DailyTrafficItem> items = new ArrayList<DailyTrafficItem>();
    public boolean showHeader;

    public DailyTrafficAdapter(Context context, int layoutRes, List<DailyTrafficItem> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        setItems(items);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setItems(List<DailyTrafficItem> items) {
        // Null becomes an empty list, so getCount and getItem never meet null. A given list is
        // kept as is, not copied.
        this.items = items == null ? new ArrayList<DailyTrafficItem>() : items;
    }

    @Override
    public int getCount() {
        // In header form, 5 items give 3 rows and 2 items give 2 rows.
        return showHeader ? Math.min(TOP_COUNT, items.size()) : items.size();
    }

    @Override
    public DailyTrafficItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The app's uid serves as the row id.
        return items.get(position).uid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates a new row only otherwise,
        // without attaching it to parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        DailyTrafficItem item = getItem(position);
        ImageView icon = row.findViewById(R.id.traffic_icon);
        if (item.icon != null) {
            icon.setImageDrawable(item.icon);
        } else {
            // Falls back to the system default icon, so a recycled row never keeps the previous
            // app's icon.
            icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        ((TextView) row.findViewById(R.id.traffic_name)).setText(item.label);
        ((TextView) row.findViewById(R.id.traffic_bytes)).setText(Formatter.formatFileSize(context, item.getTotalBytes()));
        return row;
    }
}
