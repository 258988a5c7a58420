package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

/**
 * 综合能源电站图表详情
 */
public interface EneryMixPlantPresenter extends BasePresenter {

    /**
     * 发电量、收益
     *
     * @param token
     * @param plantId
     */
    void getPlantEarnings(String token, String plantId);

    /**
     * 电站有功无功功率设备点位
     *
     * @param tokens
     * @param portId
     */
    void getDevicePowerFlow(String tokens, String portId);


    /**
     * 获取某年某月工商业日数据
     *
     * @param token
     */
    void GetStoreMonthData(String token, String plantid, String year, String deviceSn, String mySn, String prodeviceSn);

    /**
     * 获取实时数据
     *
     * @param token
     */
    void GetStoreReadtimeData(String token, String plantId, String isPower, String page, String deviceSn, String mySn);

    /**
     * 获取某年数据
     *
     * @param token
     * @param year
     */
    void GetStoreYearData(String token, String year, String plantid, String deviceSn, String mySn, String prodeviceSn);

    /**
     * 获取累计数据
     *
     * @param token
     * @param mySn
     */
    void GetStoreTotalData(String token, String plantId, String mySn, String deviceSn, String prodeviceSn);
}
