/*
 * Shows Wi-Fi scan results in a RecyclerView, with the connected network first and at most seven
 * rows, one per SSID. updateResults rebuilds the list through fillResults, stores the connected
 * BSSID that marks the connected row, and refreshes the view. While collapsed, getItemCount caps
 * the visible rows below collapseThreshold. The last visible row then carries a cover that expands
 * the list when tapped, and nothing here collapses it again.
 */
package com.melrilin.punch.app.adapter;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter {
    public List<ScanResult> results = new ArrayList<>();
    public String connectedBssid;
    /**
     * Static, so every instance shares it. With the value 4, a collapsed list of 4 or more results
     * shows 3 rows.
     */
    public static int collapseThreshold = 4;
    /**
     * Starts true, and only the cover click sets it to false.
     */
    public boolean collapsed = true;

    public void updateResults(List<ScanResult> results, String connectedBssid) {
        fillResults(results, connectedBssid);
        this.connectedBssid = connectedBssid;
        notifyDataSetChanged();
    }

    public final void fillResults(List<ScanResult> results, String connectedBssid) {
        // The list is cleared first, so a null or empty input leaves the adapter empty.
        this.results.clear();
        if (results == null || results.isEmpty()) {
            return;
        }

        // The connected network goes first
        if (!TextUtils.isEmpty(connectedBssid)) {
            ScanResult connectedResult = null;
            for (ScanResult result : results) {
                if (TextUtils.equals(result.BSSID, connectedBssid)) {
                    connectedResult = result;
                    break;
                }
            }
            if (connectedResult != null) {
                // The connected entry is already in the list, so the loop below skips it and any
                // other result that shares its SSID.
                this.results.add(connectedResult);
            }
        }
        // At most 7 entries, one per SSID
        for (ScanResult result : results) {
            // For example, 10 results with 10 distinct SSIDs keep only the first 7, and the
            // connected one counts among them.
            if (this.results.size() >= 7) {
                return;
            }
            if (containsSsid(this.results, result)) {
                continue;
            }
            this.results.add(result);
        }
    }

    /**
     * A linear scan that compares SSIDs with TextUtils.equals, so two null SSIDs count as equal.
     */
    public final boolean containsSsid(List<ScanResult> results, ScanResult result) {
        if (results == null || results.isEmpty()) {
            return false;
        }
        for (ScanResult entry : results) {
            if (TextUtils.equals(entry.SSID, result.SSID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        int count = results == null ? 0 : results.size();
        // For example, 7 results while collapsed give 3 rows. 3 results also give 3 rows, because
        // 3 is below the threshold.
        if (collapsed && count >= collapseThreshold) {
            count = collapseThreshold - 1;
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifilistadapter_layout, parent, false);
        return new WifiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WifiViewHolder viewHolder = (WifiViewHolder) holder;
        ScanResult result = results.get(position);
        String bssid = result.BSSID;
        // Matching is by BSSID, not SSID, so only the exact access point is marked as connected.
        boolean connected = TextUtils.equals(connectedBssid, bssid);
        if (connected) {
            viewHolder.iconView.setImageResource(R.drawable.wifi_connect_icon);
        } else {
            viewHolder.iconView.setImageResource(getSignalIconRes(result.level));
        }
        viewHolder.nameView.setSelected(connected);
        viewHolder.nameView.setText(result.SSID);
        viewHolder.statusView.setVisibility(connected ? View.VISIBLE : View.GONE);

        // The last visible row of a collapsed list expands the list on click
        if (collapsed && position == getItemCount() - 1) {
            // With fewer results than the threshold nothing is hidden, so no cover is needed. For
            // example, 5 results show rows 0 to 2 and row 2 gets the cover. 3 results also show
            // rows 0 to 2, but row 2 gets none.
            if (results.size() >= collapseThreshold) {
                viewHolder.coverView.setVisibility(View.VISIBLE);
                viewHolder.coverView.setOnClickListener(view -> {
                    // Expanding works one way only: the next layout shows every stored result.
                    collapsed = false;
                    notifyDataSetChanged();
                });
            } else {
                viewHolder.coverView.setVisibility(View.GONE);
            }
        } else {
            // Views are recycled, so the cover must be hidden explicitly on every other row.
            viewHolder.coverView.setVisibility(View.GONE);
        }
    }

    public final int getSignalIconRes(int level) {
        // ScanResult.level is RSSI in dBm. Adding 100 sends -30 dBm and stronger to the big icon,
        // -70 to -31 dBm to the middle icon, and anything weaker to the small one. For example,
        // -65 becomes 35 and picks the middle icon.
        level += 100;
        if (level >= 70) {
            return R.drawable.wifi_connect_big_icon;
        } else if (level >= 30) {
            return R.drawable.wifi_connect_middle_icon;
        } else {
            return R.drawable.wifi_connect_small_icon;
        }
    }

    public static class WifiViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;
        public TextView coverView;

        public WifiViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_status);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
            coverView = itemView.findViewById(R.id.tv_cover);
        }
    }
}
