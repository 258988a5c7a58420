/*
 * Declares callbacks for device operations. These cover reading and writing communication, grid,
 * RS485 and timed-shutdown settings, device on/off, status and safety lists, and reset and
 * data-clearing actions. Settings and status results arrive as a Gson JsonObject or a typed
 * response. Reset, cleanData, cleanPower and clearHistoryRecord deliver a String and each has its
 * own Field failure method.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.GetGridParaResponse;
import com.pelvenix.operation.api_json.Response.GetSafetyListResponse;
import com.pelvenix.operation.api_json.Response.IPAndPortResponse;
import com.pelvenix.operation.api_json.Response.RS485Response;
import com.google.gson.JsonObject;

public interface ImpDeviceOperation {

    void startOperation();

    void getComConfSetting(IPAndPortResponse comCfgObj);//获取Wifi值

    void comConfSetting(JsonObject object);

    void gridParaSetting(JsonObject object);

    void getTimeShutDown(JsonObject object);

    void getSafetyList(GetSafetyListResponse object);

    void getGridPara(GetGridParaResponse gridParaResponse);

    void getDeviceStatus(JsonObject response);

    void getRs485Setting(RS485Response rs485Response);

    void rs485Setting(JsonObject response);

    void deviceTimingShutdown(JsonObject response);

    /**
     * The only failure callback whose name matches no success method; the settings and status
     * callbacks above have no failure method of their own.
     */
    void DeviceOperaField(Throwable throwable);

    void deviceOnOff(JsonObject response);

    void deviceReset(String response);

    void deviceResetField(Throwable throwable);

    void cleanData(String response);

    void cleanDataField(Throwable throwable);

    void cleanPower(String response);

    void cleanPowerField(Throwable throwable);

    void clearHistoryRecord(String response);

    void clearHistoryRecordField(Throwable throwable);

}
