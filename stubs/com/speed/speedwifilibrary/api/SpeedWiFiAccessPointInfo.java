package com.speed.speedwifilibrary.api;

/**
 * Stand-in for the closed Wi-Fi SDK's access point type: an access point's BSSID, and whether a
 * network check passed on it.
 */
public class SpeedWiFiAccessPointInfo {
    public String bssid;
    public boolean checked;

    public SpeedWiFiAccessPointInfo(String bssid) {
        this.bssid = bssid;
    }

    public String getBssid() {
        return bssid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
