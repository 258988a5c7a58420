/*
 * Declares the cloud calls for a plant's inverters, mixing two styles. The list, removal, add and
 * live-data calls block the caller and report failure by throwing. checkDeviceSn and
 * getPlantDeviceSns instead return Observables that do their work only when subscribed.
 */
package com.pelvenix.operation.service;

import android.content.Context;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.Inverter;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The inverters of a plant in the cloud: list, remove, check and add them, and read one's live
 * data. The blocking calls run off the main thread.
 */
public interface IInverterService {

    /**
     * page selects one page of the plant's inverter list.
     */
    List<Inverter> getInverter3List(String plantUid, int page) throws IOException;

    Integer delete(String plantUid, Inverter inverter) throws IOException;

    Observable<BaseResponse<CheckInverterDeviceSnBean>> checkDeviceSn(String passKey, String userUid, String dvs);

    Observable<BaseResponse<ArrayList<String>>> getPlantDeviceSns(String passKey, String userUid, String plantUid);

    /**
     * All values, including prices, times and coordinates, are passed as strings. The raw JSON
     * answer is returned for the caller to read, and any exception may be thrown.
     */
    JsonObject addInverterToPlant(Context context, String deviceSn, String aliases, String power, String plantUid, String averagePrice,
                                  String peakPrice, String peakStartTime, String peakEndTime, String valleyPrice,
                                  String valleyStartTime, String valleyEndTime, String currency, String latitude,
                                  String longitude, String address, String street, String type, String relateSn,
                                  String isSajDevice, String relateSnPower) throws Exception;

    GetInverterDataResponse.ResponeDataBean getInverterData(String sn) throws IOException;
}
