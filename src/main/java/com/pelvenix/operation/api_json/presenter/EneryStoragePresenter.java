package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * 储能电站图表详情
 */
public interface EneryStoragePresenter extends BasePresenter {

    /**
     * 在某年每月的数据
     *
     * @param token
     * @param mySn
     * @param day
     * @param deviceSn
     * @param sn
     */
    void getStoreMonth(String token, String mySn, String day, String deviceSn, String sn);

    /**
     * 查询一天曲线图
     *
     * @param tokens
     * @param itemDatetime
     * @param deviceSns
     */
    void getStoreRealTime(String tokens, String itemDatetime, String deviceSns, String sns);

    /**
     * 总发电量
     */
    void getStoreYear(String tokens, String itemDatetime, String day, String deviceSns, String sns);

    /**
     * 电站详情
     *
     * @param tokens
     * @param mySn
     */
    void getStorePlantInfo(String tokens, String mySn, String deviceSn);

}
