/*
 * Rebuilds the device list on every resume. loadDevices takes the map of IP to hardware address
 * from NetworkInfoUtils.getLanDevices, tags each entry as router or other device, and refills rows
 * and the adapter.
 */
package com.melrilin.punch.wifimaster.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrilin.punch.wifimaster.base.BaseActivity;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.EventTracker;
import unnamed.NetworkInfoUtils;
import unnamed.NetworkStatus;

/**
 * The devices on the Wi-Fi's LAN, as the tool page's card counts them: the entries of the
 * neighbour (ARP) table, each with its IP and hardware address, the gateway named as the router.
 */
public class DeviceListActivity extends BaseActivity {
    public TextView countText;
    public ListView deviceList;
    public final List<String> rows = new ArrayList<String>();

    public DeviceListActivity() {
        super(R.layout.wfsdk_activity_device_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.getInstance().trackEvent("start", getIntent().getAction());
        countText = findViewById(R.id.device_count_text);
        deviceList = findViewById(R.id.device_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDevices();
    }

    public void loadDevices() {
        Map<String, String> devices = NetworkInfoUtils.getLanDevices();
        // Off Wi-Fi the gateway is null, so no key matches it and every device is labelled as
        // other.
        String gateway = NetworkStatus.isWifiConnected() ? NetworkInfoUtils.getGatewayAddress() : null;
        // rows is refilled on every resume, so without clearing it the old entries would pile up
        // as duplicates.
        rows.clear();
        for (Map.Entry<String, String> device : devices.entrySet()) {
            String kind = getString(device.getKey().equals(gateway) ? R.string.wfsdk_device_router : R.string.wfsdk_device_other);
            // A row reads: label, two spaces, the IP, two spaces, the hardware address.
            rows.add(kind + "  " + device.getKey() + "  " + device.getValue());
        }
        // The count is the map's size, the same number as the rows just built.
        countText.setText(getString(R.string.wfsdk_device_count, devices.size(), NetworkInfoUtils.getNetworkName()));
        deviceList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
