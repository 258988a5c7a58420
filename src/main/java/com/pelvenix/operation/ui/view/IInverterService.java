/*
 * Inverter data access in two styles. Deleting, paging the list and adding an inverter to a plant
 * are synchronous calls that throw on failure. Fetching a plant's device serials and checking a
 * serial return rx Observables instead, so their results arrive through a subscriber rather than
 * as return values.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.Inverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IInverterService {

    Integer delete(String snNo,Inverter inverter) throws IOException;

    List<Inverter> getInverter3List(String plantId, int page) throws IOException;

    public Observable<BaseResponse<ArrayList<String/*deviceSn*/>>> getPlantDeviceSns(String plantId, String userId, String token);

    BaseResponse addInverterToPlant(String deviceSn, String plantId, String token, String userId, String plantName, String addrr, String customId, String deivceModelCode) throws Exception;

    Observable<BaseResponse<CheckInverterDeviceSnBean>> checkDeviceSn(String deviceSn, String model, String token);
}
