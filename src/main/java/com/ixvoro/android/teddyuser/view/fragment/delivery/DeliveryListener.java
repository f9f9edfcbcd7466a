/*
 * Callback contract through which the delivery screens send remarks, pickup time, service type,
 * cash-on-delivery account results and notes back to their host, and ask the host to show or hide
 * loading.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import com.ixvoro.android.teddyuser.model.AppointTime;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;

public interface DeliveryListener {

    public void setRemarks(String remarks);

    /**
     * 设置取件时间
     */
    public void setPickTime(AppointTime time);

    /**
     * 设置寄件服务
     */
    public void setPackageServiceType(int weight);

    /**
     * 新建科目
     */
    public void createNewAccount();


    /**
     * 科目编辑结果回调
     */
    public void setCodInfo(CodAccount account);


    void setNote(String note);

    void showLoading();

    void dismissLoading();

}
