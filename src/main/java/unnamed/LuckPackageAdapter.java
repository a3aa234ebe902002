/*
 * Feeds drawable resource ids to a grid, one ImageView per id, and uses each position as its item
 * id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The luck packages of a scratch card's grid: each item is the drawable of one package.
 */
public class LuckPackageAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Drawable ids in display order; the list is held, not copied, so the grid sees later changes
     * only after notifyDataSetChanged.
     */
    public final List<Integer> items;

    public LuckPackageAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and only a null or foreign convertView costs a new view,
        // so scrolling does not build one per item.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setImageResource(items.get(position));
        return view;
    }
}
