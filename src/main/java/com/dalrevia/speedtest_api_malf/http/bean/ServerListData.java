/*
 * Wraps the list of server entries kept in its one field; null until set.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import java.util.List;

public class ServerListData {

    public List<ServerListsBean> data;

    public List<ServerListsBean> getData() {
        return data;
    }

    public void setData(List<ServerListsBean> data) {
        this.data = data;
    }
}
