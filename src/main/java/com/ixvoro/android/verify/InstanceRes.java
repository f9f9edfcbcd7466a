/*
 * Gson-mapped payload carrying the verification type and the instance id the service assigned.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证实例：服务指定的验证类型与实例id
 */
public class InstanceRes {
    @SerializedName("type")
    public String type;
    @SerializedName("instanceId")
    public String instanceId;
}
