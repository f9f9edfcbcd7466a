/*
 * Plain holder for an intercept flag and its reason text, preset to -1 and an empty reason until
 * assigned.
 */
package com.ixvoro.android.teddyuser.model.address;

public class InterceptDto {

    public Integer result = -1; //拦截标识

    public String reason = "";//拦截原因文案

}
