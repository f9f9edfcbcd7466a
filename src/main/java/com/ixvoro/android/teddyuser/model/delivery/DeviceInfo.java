/*
 * Package-private device tag whose data source is preset to "VIAPP".
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.google.gson.annotations.SerializedName;

class DeviceInfo {
    @SerializedName("dataSource")
    public String datasource = "VIAPP";
}
