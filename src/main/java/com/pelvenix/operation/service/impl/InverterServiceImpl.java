/*
 * Wraps the inverter endpoints of the JSON HTTP API for the rest of the app. Most methods send a
 * blocking request with execute() and unwrap the body, so they must run off the main thread. The
 * two lookups that return Rx observables are the exception. The blocking methods read the
 * logged-in user from AuthManager and send its user UID, so a user must be set before they are
 * called. Delete turns the server's error_code into an integer and shows the server message as a
 * toast when that code is not zero.
 */
package com.pelvenix.operation.service.impl;

import android.content.Context;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api.response.GetInvertersResponse;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.PlantDeviceData;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.service.IInverterService;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;

/**
 * 设备
 */
public class InverterServiceImpl implements IInverterService {

	/**
	 * 绑定成功
	 */
	private static final int SUCESS_BIND = 0;

	/**
	 * 绑定的SN设备不存在
	 */
	private static final int ERROR_SN = -2;

	/**
	 * 绑定失败
	 */
	private static final int FAILED_BIND = -3;


	/**
	 * Asks for one page of at most "100" inverters and returns the list inside the response data.
	 * Both numbers go as strings, so page 2 is sent as "2".
	 */
	@Override
	public List<Inverter> getInverter3List(String plantUid, int page) throws IOException {
		User user = AuthManager.getInstance().getUser();
		GetInvertersResponse response = JsonHttpClient.getInstence().getJsonApiService().getInverter3List(user.getUserUid(),plantUid
				, String.valueOf(page), "100").execute().body();

		return response.getData().getInverterList();
	}

	/**
	 * (删除)
	 */
	@Override
	public Integer delete(String plantUid, Inverter inverter) throws IOException {
		User user = AuthManager.getInstance().getUser();
		// The inverter is identified on the server only by its device SN, sent together with the
		// plant UID and the current user's UID.
		Response<com.google.gson.JsonObject> response =  JsonHttpClient.getInstence().getJsonApiService().deleteInverter(user.getUserUid(), plantUid, inverter.getDeviceSN()).execute();

		// A missing body, for example after a non-2xx status, becomes an IOException such as "HTTP
		// 500 Internal Server Error". Callers then see a network-style failure rather than a later
		// null dereference.
		if (response.body() == null) {
			throw new IOException("HTTP " + response.code() + " " + response.message());
		}
		// error_code comes back as text and is parsed below; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		String error_code = response.body().get("error_code").getAsString();
		String error_msg = response.body().get("error_msg").getAsString();
		Integer result = Integer.valueOf(error_code);

		// The boxed result is unboxed, so the comparison with SUCESS_BIND (0) is numeric. Any
		// other code, such as -2 or -3, shows error_msg as a toast but is still returned so the
		// caller can branch on it.
		if (result != SUCESS_BIND) {
			Utils.handleToast(error_msg);
		}
		return result;
	}

	// RxJava
	@Override
	public Observable<BaseResponse<CheckInverterDeviceSnBean>> checkDeviceSn(String passKey, String userUid, String dvs) {
		// Unlike the blocking methods, the caller supplies passKey and userUid here instead of
		// reading them from AuthManager.
		return JsonHttpClient.getInstence().getJsonApiService().checkInverterDeviceSn(passKey,
				userUid, dvs);
	}

	// RxJava
	@Override
	public Observable<BaseResponse<ArrayList<String>>> getPlantDeviceSns(String passKey, String userUid, String plantUid) {
		return JsonHttpClient.getInstence().getJsonApiService().getPlantDeviceSns(passKey, userUid, plantUid);
	}

	/**
	 * Builds a single flat form map and posts it. The model fills the alias, SN and power keys,
	 * and every other field is added by hand. The passKey is the current user's UID. The raw JSON
	 * body is returned as is.
	 */
	@Override
	public JsonObject addInverterToPlant(Context context, String deviceSn, String aliases, String power, String plantUid, String averagePrice,
	                                     String peakPrice, String peakStartTime, String peakEndTime, String valleyPrice,
	                                     String valleyStartTime, String valleyEndTime, String currency, String latitude,
	                                     String longitude, String address, String street, String type, String relateSn,
	                                     String isSajDevice, String relateSnPower) throws Exception {
		// 标准的请求数据在PlantDeviceData数据类中设置
		PlantDeviceData bean = new PlantDeviceData();
		bean.setAliases(aliases);
		bean.setDeviceSN(deviceSn);
		bean.setPower(power);
		// The map returned by the model is mutated by the puts below, so it must be a mutable map.
		// A put with a key that the model also wrote replaces the model's value.
		Map<String, String> map = bean.getRequestMap();

		//非标准的请求数据（model中缺失的字段）在这里设置
		map.put("passKey", AuthManager.getInstance().getUser().getUserUid());
		map.put("plantUid", plantUid);
		map.put("averagePrice", averagePrice);
		map.put("peakPrice", peakPrice);
		map.put("peakStartTime", peakStartTime);
		map.put("peakEndTime", peakEndTime);
		map.put("valleyPrice", valleyPrice);
		map.put("valleyStartTime", valleyStartTime);
		map.put("valleyEndTime", valleyEndTime);
		map.put("currency", currency);
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("address", address);
		map.put("street", street);
		map.put("type", type);
		map.put("relateSn", relateSn);
		map.put("isSajDevice", isSajDevice);
		map.put("relateSnPower", relateSnPower);

		return JsonHttpClient.getInstence().getJsonApiService().addInvertersToPlant(map).execute().body();
	}

	//inverter data api
	@Override
	public GetInverterDataResponse.ResponeDataBean getInverterData(String sn) throws IOException {
		User user = AuthManager.getInstance().getUser();
		long liTime = System.currentTimeMillis();
		// The date string is derived from the device clock at the moment of the call, so the
		// server returns data for the device's current day as formatted by Utils.getDayTime.
		String dateTime = Utils.getDayTime(liTime);
		GetInverterDataResponse response = JsonHttpClient.getInstence().getJsonApiService()
				.getInverterData(user.getUserUid(), sn, dateTime).execute().body();

		// Only the inner data bean is returned; the response envelope is dropped.
		return response.getResponeData();
	}
}
