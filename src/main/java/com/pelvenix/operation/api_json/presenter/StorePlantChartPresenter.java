/*
 * Declares chart-data requests for a plant in several families: store series by day, month, real
 * time, year and total; matching AC series; kWh/kWp series; and comparison queries over quarters,
 * years and totals. Most compare and kWh/kWp methods have an _operation twin that drops one
 * argument, usually comDevice. Every method returns void, and dates, flags and page numbers all
 * travel as strings, with List<String> used only to carry comparison items.
 */
package com.pelvenix.operation.api_json.presenter;

import com.pelvenix.operation.api_json.BasePresenter;

import java.util.List;

/**
 *  工商业光伏电站图表详情
 * */
public interface StorePlantChartPresenter extends BasePresenter {

    /**
     * 发电量、收益和kWp
     * @param token         token
     * @param plantId      电站Id
     * @param editTime     存一天的发电量，最新时间 yyyy-MM-dd
     * @param oneDayUpdate  大于0，则表示发电量还在更新中
     */
    void getStorePlantDayData(String token, String plantId, String editTime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * Takes the same arguments as getStorePlantDayData, plus itemDatetime after plantId.
     */
    void getStoreDayData(String token, String plantId, String itemDatetime, String editTime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * Drops editTime; getStoreYearData takes this same argument list.
     */
    void getStoreMonthData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * The only store series that also takes proDeviceSn.
     */
    void getStoreReadtimeData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower,String proDeviceSn);

    /**
     * Its argument list matches getStoreMonthData.
     */
    void getStoreYearData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * Takes no itemDatetime, deviceSn or isPower; only proDeviceSn selects the device.
     */
    void getStoreTotalData(String token, String plantId, String editTime, String oneDayUpdate,String proDeviceSn);



    /**
     * 发电量、收益和kWp
     * @param token         token
     * @param plantId      电站Id
     * @param editTime     存一天的发电量，最新时间 yyyy-MM-dd
     * @param oneDayUpdate  大于0，则表示发电量还在更新中
     */
    void getACTotalData(String token, String plantId, String editTime, String oneDayUpdate,String proDeviceSn);

    /**
     * Unlike getStoreReadtimeData, takes no proDeviceSn.
     */
    void getACReadtimeData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * Mirrors getStoreYearData's arguments.
     */
    void getACYearData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower);

    /**
     * Mirrors getStoreMonthData's arguments.
     */
    void getACMonthData(String token, String plantId, String itemDatetime, String oneDayUpdate,String deviceSn,String isPower);





    /**
     * 发电量、收益和kWp横向对比的
     * @param token         token
     * @param plantId      电站Id
     * @param editTime     存一天的发电量，最新时间 yyyy-MM-dd
     * @param oneDayUpdate  大于0，则表示发电量还在更新中
     * @param itemDatetime   时间类型
     * @param itemDatetimeSelect   时间
     */
    void getTotalData_Compare(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String editTime, String oneDayUpdate,List<String> list);

    /**
     * Same as getTotalData_Compare without oneDayUpdate.
     */
    void getTotalData_Compare_operation(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String editTime,List<String> list);

    /**
     * Takes paging and comPower, but no comparison list.
     */
    void getTotalData(String token, String plantId, String itemDatetime, String isPower,String page,String comPower);


    /**
     * Extends getTotalData's arguments with comDevice and comList.
     */
    void getkWhkWpReadtimeData(String token, String plantId, String itemDatetime, String isPower,String page,String comPower,String comDevice,List<String>  comList);

    /**
     * The first argument is souceType, not a token; the range comes from itemDatetime and
     * itemDatetimeSelect.
     */
    void getkWhkWpData_Day(String souceType, String plantId, String editTime, String itemDatetime,String itemDatetimeSelect,String comPower,String comDevice,List<String>  comList);

    /**
     * Its argument list matches getkWhkWpData_Day.
     */
    void getkWhkWpData_Month(String souceType, String plantId, String editTime, String itemDatetime,String itemDatetimeSelect,String comPower,String comDevice,List<String>  comList);

    /**
     * Omits itemDatetimeSelect, unlike the day and month variants.
     */
    void getkWhkWpData_Year(String souceType, String plantId, String editTime, String itemDatetime,String comPower,String comDevice,List<String>  comList);


    //点位
    void getkWhkWpReadtimeData_operation(String token, String plantId, String itemDatetime, String isPower,String page,String comPower,List<String>  comList);

    /**
     * Same as getkWhkWpData_Day without comDevice.
     */
    void getkWhkWpData_Day_operation(String souceType, String plantId, String editTime, String itemDatetime,String itemDatetimeSelect,String comPower,List<String>  comList);

    /**
     * Same as getkWhkWpData_Month without comDevice.
     */
    void getkWhkWpData_Month_operation(String souceType, String plantId, String editTime, String itemDatetime,String itemDatetimeSelect,String comPower,List<String>  comList);

    /**
     * Same as getkWhkWpData_Year without comDevice.
     */
    void getkWhkWpData_Year_operation(String souceType, String plantId, String editTime, String itemDatetime,String comPower,List<String>  comList);

    /**
     * Takes no editTime or oneDayUpdate, unlike getTotalData_Compare.
     */
    void getQuarterData_Compare(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String comPower,String comDevice,List<String> list);

    /**
     * Same as getQuarterData_Compare without comDevice.
     */
    void getQuarterData_Compare_operation(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String comPower,List<String> list);

    /**
     * Matches getTotalData's arguments plus comDevice.
     */
    void getYearData(String token, String plantId, String itemDatetime, String isPower,String page,String comPower,String comDevice);

    /**
     * Its argument list matches getQuarterData_Compare.
     */
    void getYearData_Compare(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String comPower,String comDevice,List<String> list);


    /**
     * Same as getYearData_Compare without comDevice.
     */
    void getYearData_Compare_operation(String token, String plantId, String itemDatetime, String itemDatetimeSelect,String comPower,List<String> list);
}
