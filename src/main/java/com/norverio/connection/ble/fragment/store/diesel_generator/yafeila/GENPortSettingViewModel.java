/*
 * Loads, checks and saves a storage device's generator-port settings in the shared
 * GENPortSettingModel held as dataModel, over either the network or BLE. The network path fills
 * the model from readDieselGenerator and writes it back through writeDieselGenerator, with a
 * request map whose keys depend on the selected port (diesel, smart load or micro inverter) and on
 * its switches. The BLE path lists read commands in getReadCmd, fills model fields in
 * parseReadData as each reply arrives, checks cross-field limits in exCheckData and builds write
 * commands in getWriteCmd. Both write paths branch on the same model flags, and both use the
 * battery type in smartLoadSettingModel to choose between volt and SOC thresholds.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GENPortSettingViewModel extends BaseSendViewModel<GENPortSettingModel>
{


	/**
	 * Copies the code into the model and into both sub-models, so that all three hold the same
	 * device type.
	 */
	public void setDeviceTypeCode(String deviceTypeCode)
	{
		dataModel.deviceTypeCode = deviceTypeCode;
		dataModel.smartLoadSettingModel.deviceTypeCode = deviceTypeCode;
		dataModel.microInvSettingModel.deviceTypeCode = deviceTypeCode;
	}


	public void getDataFromNet(String ppSn, String menuId)
	{
		// Request body for the read: the device serial number and the menu id, under the keys the
		// API expects.
		Map<String, Object> map = new HashMap<>();
		map.put("deviceSn", ppSn);
		map.put("menuId", menuId);
		// Runs the request on the IO scheduler, shows the loading state when it is subscribed and
		// handles the result on the main thread; any transport error only switches the screen to
		// its error state.
		JsonHttpClient.getInstance().getRemoteApiService().readDieselGenerator(map).
				subscribeOn(Schedulers.io()).doOnSubscribe(() -> lceState.showLoading()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(dieselGeneratorInfoBaseResponse ->
				{
					// Content is shown before the error code is checked, so the loading state is
					// cleared on success and on a server-reported failure alike.
					lceState.showContent();
					// Fields are copied only when the error code is exactly "0" and data is
					// present; otherwise only a non-empty error message is shown as a toast, and
					// the model keeps its previous values.
					if ("0".equals(dieselGeneratorInfoBaseResponse.getError_code()) &&
							null != dieselGeneratorInfoBaseResponse.getData())
					{
						//发电机参数
						dataModel.portValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getPortConnect()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getPortConnect()));
						/*********************************发电机************************************/
						dataModel.workMode.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkMode()); //工作模式
						// Most values are passed to setValue as returned. Fields that are stored
						// as integers use the pattern seen above: an empty or null string becomes
						// 0, and other text goes through Integer.parseInt.
						dataModel.rateCurrent.setValue(dieselGeneratorInfoBaseResponse.getData().getCurrRated()); //额定电流
						dataModel.ratedPower.setValue(dieselGeneratorInfoBaseResponse.getData().getPowerRated());  //发电功率
						dataModel.startTime.setValue(dieselGeneratorInfoBaseResponse.getData().getPreheatTime()); //预热时间
						dataModel.closeTime.setValue(dieselGeneratorInfoBaseResponse.getData().getCoolingTime()); //冷却时间
						dataModel.startSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getStartBatSOC()); //启动SOC
						dataModel.exitSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getExitBatSOC()); //退出SOC
						dataModel.maintenance.setValue(dieselGeneratorInfoBaseResponse.getData().getMaintainEnable());//维护使能
						dataModel.maintenanceStartTime.setValue(dieselGeneratorInfoBaseResponse.getData().getMaintainStartTime());//维护开始时间
						dataModel.maintenanceEndTime.setValue(dieselGeneratorInfoBaseResponse.getData().getMaintainEndTime()); //维护结束时间
						dataModel.maintenanceFreq.setValue(dieselGeneratorInfoBaseResponse.getData().getMaintainPeriod()); //维护周期
						// nextPeriod is a plain field rather than an observable value, and neither
						// save path sends it back.
						dataModel.nextPeriod = dieselGeneratorInfoBaseResponse.getData().getNextPeriod();
						dataModel.externalEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getExternalEnable()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getExternalEnable()));
						dataModel.workEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getWorkEnable()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getWorkEnable()));
						dataModel.manualModeEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getHandSwitch()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getHandSwitch()));

						dataModel.startBatteryVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getStartBatVol());
						dataModel.exitBatteryVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getExitBatVol());

						dataModel.chargeBatteryEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getBatChargeEnable()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getBatChargeEnable()));
						dataModel.startWaitingTime.setValue(dieselGeneratorInfoBaseResponse.getData().getStartWaitTime());
						dataModel.chargeBatteryPower.setValue(dieselGeneratorInfoBaseResponse.getData().getBatChargePower());

						// The upper limit for charge power comes from the device's rated power. It
						// is stored through the setter, then read back into chargeBatteryPower.max
						// so that input is bounded by the value just loaded.
						dataModel.setChargeBatteryPowerMax(dieselGeneratorInfoBaseResponse.getData().getDevicePowerRated());
						dataModel.chargeBatteryPower.max = dataModel.getChargeBatteryPowerMax();

						dataModel.timingEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getTimedWorkSegmentEnable()) ? 0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getTimedWorkSegmentEnable()));
						dataModel.timeValue1.startTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodStartTime1());
						dataModel.timeValue1.endTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodEndTime1());

						dataModel.timeValue2.startTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodStartTime2());
						dataModel.timeValue2.endTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodEndTime2());

						dataModel.timeValue3.startTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodStartTime3());
						dataModel.timeValue3.endTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodEndTime3());

						dataModel.timeValue4.startTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodStartTime4());
						dataModel.timeValue4.endTime.setValue(dieselGeneratorInfoBaseResponse.getData().getWorkPeriodEndTime4());

						// The timing switch is derived from the four loaded slots through
						// isTimeSelect(), not from timingEnableValue. The BLE read path sets it
						// the same way.
						dataModel.timingEnable.setEnable(dataModel.isTimeSelect());

						dataModel.microInvSettingModel.workEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getMicroInvWorkEnable()) ?
								0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getMicroInvWorkEnable()));
						dataModel.microInvSettingModel.onVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getMicroInvOnBatVolt());
						dataModel.microInvSettingModel.offVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getMicroInvOffBatVolt());
						dataModel.microInvSettingModel.onSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getMicroInvOnBatSoc());
						dataModel.microInvSettingModel.offSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getMicroInvOffBatSoc());
						dataModel.microInvSettingModel.microInvFreHigh.setValue(dieselGeneratorInfoBaseResponse.getData().getMicroInvFreHigh());

						// The battery type lives on smartLoadSettingModel, but the diesel and
						// micro-inverter branches below also read it to choose volt or SOC
						// thresholds.
						dataModel.smartLoadSettingModel.batteryProtocol.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getBatteryBrand()) ?
								0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getBatteryBrand()));

						dataModel.smartLoadSettingModel.handSwitchValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getSmartLoadHandSwitch()) ?
								0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getSmartLoadHandSwitch()));
						dataModel.smartLoadSettingModel.gridAlwaysEnableValue.setValue(TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOnGridAlwaysOn()) ?
								0 : Integer.parseInt(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOnGridAlwaysOn()));
						dataModel.smartLoadSettingModel.onVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOnBatVolt());
						dataModel.smartLoadSettingModel.offVolt.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOffBatVolt());
						dataModel.smartLoadSettingModel.onSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOnBatSoc());
						dataModel.smartLoadSettingModel.offSoc.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOffBatSoc());
						dataModel.smartLoadSettingModel.onPvPower.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadStartPvPower());
						// devicePowerRated is assigned before onPvPower.max is read from
						// getPower().
						dataModel.smartLoadSettingModel.devicePowerRated = dieselGeneratorInfoBaseResponse.getData().getDevicePowerRated();
						dataModel.smartLoadSettingModel.onPvPower.max = dataModel.smartLoadSettingModel.getPower();
						dataModel.smartLoadSettingModel.controlMethod.setValue(dieselGeneratorInfoBaseResponse.getData().getSmartLoadOnOffCtrl());
						// Called once after every field is set, so the view refreshes with the
						// complete model.
						refreshData();
					}
					else if (!TextUtils.isEmpty(dieselGeneratorInfoBaseResponse.getError_msg()))
					{
						ToastUtils.showShort(dieselGeneratorInfoBaseResponse.getError_msg());
					}
				}, throwable -> lceState.showError());
	}


	/**
	 * Builds a request map that holds only the parameters relevant to the current port and
	 * switches, then posts it. If no port branch matches, only the serial number, menu id and port
	 * selection are sent.
	 */
	public void saveDataToNet(String ppSn, String menuId)
	{
		Map<String, Object> map = new HashMap<>();
		map.put("deviceSn", ppSn);
		map.put("menuId", menuId);
		// The port selection is always sent, whichever branch follows.
		map.put("portConnect", dataModel.portValue.getValue());
		if (dataModel.isDieselPort())
		{
			map.put("externalEnable", dataModel.externalEnableValue.getValue());
			map.put("workEnable", dataModel.workEnableValue.getValue());
			// The work mode and everything that depends on it are sent only when generator work is
			// enabled; otherwise only the two enable flags go out.
			if (dataModel.workEnable.isEnable())
			{
				map.put("workMode", dataModel.workMode.getValue());
				// Manual mode sends the hand switch and the charge settings. Auto mode sends the
				// full set of ratings, timings, thresholds and schedule.
				if (dataModel.isManualMode())
				{
					map.put("handSwitch", dataModel.manualModeEnableValue.getValue());
					map.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
					map.put("batChargePower", dataModel.chargeBatteryPower.getValue());
				}
				else
				{
					map.put("powerRated", dataModel.ratedPower.getValue());
					map.put("currRated", dataModel.rateCurrent.getValue());
					map.put("preheatTime", dataModel.startTime.getValue());
					map.put("coolingTime", dataModel.closeTime.getValue());
					map.put("startBatVol", dataModel.startBatteryVolt.getValue());
					map.put("exitBatVol", dataModel.exitBatteryVolt.getValue());
					map.put("startBatSOC", dataModel.startSoc.getValue());
					map.put("exitBatSOC", dataModel.exitSoc.getValue());
					map.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
					map.put("batChargePower", dataModel.chargeBatteryPower.getValue());
					map.put("startWaitTime", dataModel.startWaitingTime.getValue());
					// maintainEnable is always sent in auto mode, but the maintenance window and
					// period are added only when maintenance is enabled.
					map.put("maintainEnable", dataModel.maintenance.getValue());
					if (dataModel.isMaintenanceEnable())
					{
						map.put("maintainStartTime", dataModel.maintenanceStartTime.getValue());
						map.put("maintainEndTime", dataModel.maintenanceEndTime.getValue());
						map.put("maintainPeriod", dataModel.maintenanceFreq.getValue());
					}
					// Likewise, the timed-segment flag is always sent, and the four start/end
					// pairs are added only when the timing switch is on.
					map.put("timedWorkSegmentEnable", dataModel.timingEnableValue.getValue());
					if (dataModel.timingEnable.isEnable())
					{
						map.put("workPeriodStartTime1", dataModel.timeValue1.startTime.getValue());
						map.put("workPeriodEndTime1", dataModel.timeValue1.endTime.getValue());
						map.put("workPeriodStartTime2", dataModel.timeValue2.startTime.getValue());
						map.put("workPeriodEndTime2", dataModel.timeValue2.endTime.getValue());
						map.put("workPeriodStartTime3", dataModel.timeValue3.startTime.getValue());
						map.put("workPeriodEndTime3", dataModel.timeValue3.endTime.getValue());
						map.put("workPeriodStartTime4", dataModel.timeValue4.startTime.getValue());
						map.put("workPeriodEndTime4", dataModel.timeValue4.endTime.getValue());
					}
				}
			}
		}
		else if (dataModel.isSmartLoadPort())
		{
			map.put("smartLoadHandSwitch", dataModel.smartLoadSettingModel.handSwitchValue.getValue());
			// Smart-load thresholds are sent only when the hand switch is on and grid-always-on is
			// off.
			if (dataModel.smartLoadSettingModel.handSwitchEnable.isEnable())
			{
				map.put("smartLoadOnGridAlwaysOn", dataModel.smartLoadSettingModel.gridAlwaysEnableValue.getValue());
				if (!dataModel.smartLoadSettingModel.gridAlwaysEnable.isEnable())
				{
					// With no battery, no battery thresholds are sent. A lead-acid battery sends
					// the control method plus volt or SOC limits according to that method. Any
					// other battery type sends SOC limits only, without a control method.
					if (!dataModel.smartLoadSettingModel.isNoBattery())
					{
						if (dataModel.smartLoadSettingModel.isAcidBattery())
						{
							map.put("smartLoadOnOffCtrl", dataModel.smartLoadSettingModel.controlMethod.getValue());
							if (dataModel.smartLoadSettingModel.isVoltControlMethod())
							{
								map.put("smartLoadOnBatVolt", dataModel.smartLoadSettingModel.onVolt.getValue());
								map.put("smartLoadOffBatVolt", dataModel.smartLoadSettingModel.offVolt.getValue());
							}
							else if (dataModel.smartLoadSettingModel.isSocControlMethod())
							{
								map.put("smartLoadOnBatSoc", dataModel.smartLoadSettingModel.onSoc.getValue());
								map.put("smartLoadOffBatSoc", dataModel.smartLoadSettingModel.offSoc.getValue());
							}
						}
						else
						{
							map.put("smartLoadOnBatSoc", dataModel.smartLoadSettingModel.onSoc.getValue());
							map.put("smartLoadOffBatSoc", dataModel.smartLoadSettingModel.offSoc.getValue());
						}
					}
					// The PV start power is sent whenever grid-always-on is off, regardless of
					// battery type.
					map.put("smartLoadStartPvPower", dataModel.smartLoadSettingModel.onPvPower.getValue());
				}
			}
		}
		else if (dataModel.isMicroInvPort())
		{
			map.put("microInvWorkEnable", dataModel.microInvSettingModel.workEnableValue.getValue());
			if (dataModel.microInvSettingModel.workEnable.isEnable())
			{
				// The micro-inverter branch decides volt versus SOC from the battery type held in
				// smartLoadSettingModel, not from microInvSettingModel.
				if (!dataModel.smartLoadSettingModel.isNoBattery())
				{
					if (dataModel.smartLoadSettingModel.isAcidBattery())
					{
						map.put("microInvOnBatVolt", dataModel.microInvSettingModel.onVolt.getValue());
						map.put("microInvOffBatVolt", dataModel.microInvSettingModel.offVolt.getValue());
					}
					else
					{
						map.put("microInvOnBatSoc", dataModel.microInvSettingModel.onSoc.getValue());
						map.put("microInvOffBatSoc", dataModel.microInvSettingModel.offSoc.getValue());
					}
				}
				// The high-frequency value is sent whenever micro-inverter work is enabled, even
				// when there is no battery.
				map.put("microInvFreHigh", dataModel.microInvSettingModel.microInvFreHigh.getValue());
			}

		}
		// Uses the same scheduling and loading pattern as the read. Success is confirmed with a
		// fixed string; failure shows the server message only if it is non-empty.
		JsonHttpClient.getInstance().getRemoteApiService().writeDieselGenerator(map).
				subscribeOn(Schedulers.io()).doOnSubscribe(() -> lceState.showLoading()).
				observeOn(AndroidSchedulers.mainThread()).
				subscribe(baseResponse ->
				{
					lceState.showContent();
					if ("0".equals(baseResponse.getError_code()))
						ToastUtils.showShort(R.string.local_set_success);
					else if (!TextUtils.isEmpty(baseResponse.getError_msg()))
						ToastUtils.showShort(baseResponse.getError_msg());
				}, throwable -> lceState.showError());
	}


	/**
	 * Lists the BLE read commands. parseReadData recognises each reply by the key given here.
	 */
	@Override
	public List<SendDataBean> getReadCmd()
	{
		List<SendDataBean> list = new ArrayList<>();
		// The battery-type read uses one of two raw commands, chosen by whether the connected
		// device is a US low-voltage type. Both use the literal key "STORE_GET_BatteryBrand_KEY",
		// which parseReadData matches exactly.
		if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
			list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103371D0001"));
		else
			list.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));

		// The smart-load and micro-inverter reads sit next to the diesel reads, so every port's
		// settings are loaded whichever port is selected.
		list.add(new SendDataBean(BleStoreParam.GET_SMART_LOAD_PARAM));

		list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_MICRO_INV_PARAM_INFO));

		list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_LOW_US_2));
		list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_LOW_US_3));
		list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_LOW_US));
		list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_LOW_US_4));
		return list;
	}

	/**
	 * Each command is a SendDataBean whose key is also the prefix of its payload, followed by the
	 * encoded field values concatenated in a fixed order. Reordering the getSendValue calls
	 * changes the payload layout. The branch structure follows saveDataToNet.
	 */
	@Override
	protected List<SendDataBean> getWriteCmd(GENPortSettingModel newData)
	{
		List<SendDataBean> sendDataBeanList = new ArrayList<>();
		// The port selection is always the first command in the list.
		sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_PORT_LOW_US,
				BleStoreParam.SET_DIESEL_PORT_LOW_US + dataModel.portValue.getSendValue()));
		if (dataModel.isDieselPort())
		{
			// The external-enable and work-enable flags are packed together into a single command.
			sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_LOW_US_1,
					BleStoreParam.SET_DIESEL_INFO_LOW_US_1 + dataModel.externalEnableValue.getSendValue()
							+ dataModel.workEnableValue.getSendValue()));
			if (dataModel.workEnable.isEnable())
			{
				sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_WORK_MODE,
						BleStoreParam.SET_DIESEL_WORK_MODE + dataModel.workMode.getSendValue()));
				if (dataModel.isManualMode())
				{
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_LOW_US_2,
							BleStoreParam.SET_DIESEL_INFO_LOW_US_2 + dataModel.manualModeEnableValue.getSendValue()));

					// Manual and auto modes both write the charge-enable flag under the same key.
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9,
							BleStoreParam.SET_DIESEL_INFO_HIGH_US_9 + dataModel.chargeBatteryEnableValue.getSendValue()));
					if (dataModel.chargeBatteryEnable.isEnable())
					{
						// Charge power is encoded with getSendPercent rather than getSendValue,
						// and only when charging is enabled.
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10,
								BleStoreParam.SET_DIESEL_INFO_HIGH_US_10 + dataModel.chargeBatteryPower.getSendPercent()));
					}
				}
				else
				{
					// In auto mode, rated power, preheat and cooling times, and the start/exit
					// volt and SOC values share one command, in this order. Rated current goes
					// separately with the start waiting time under LOW_US_4.
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_LOW_US_3,
							BleStoreParam.SET_DIESEL_INFO_LOW_US_3 + dataModel.ratedPower.getSendValue() +
									dataModel.startTime.getSendValue() + dataModel.closeTime.getSendValue() +
									dataModel.startBatteryVolt.getSendValue() + dataModel.exitBatteryVolt.getSendValue() +
									dataModel.startSoc.getSendValue() + dataModel.exitSoc.getSendValue()));
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_9,
							BleStoreParam.SET_DIESEL_INFO_HIGH_US_9 + dataModel.chargeBatteryEnableValue.getSendValue()));
					if (dataModel.chargeBatteryEnable.isEnable())
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_10,
								BleStoreParam.SET_DIESEL_INFO_HIGH_US_10 + dataModel.chargeBatteryPower.getSendPercent()));
					}
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_LOW_US_4,
							BleStoreParam.SET_DIESEL_INFO_LOW_US_4 + dataModel.rateCurrent.getSendValue() + dataModel.startWaitingTime.getSendValue()));
					// When maintenance is enabled, one command carries the window, the enable flag
					// and the period. When it is disabled, only the enable flag is written under a
					// separate key.
					if (dataModel.isMaintenanceEnable())
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTENANCE_INFO,
								BleStoreParam.SET_DIESEL_MAINTENANCE_INFO +
										dataModel.maintenanceStartTime.getSendValue() +
										dataModel.maintenanceEndTime.getSendValue() + dataModel.maintenance.getSendValue() +
										dataModel.maintenanceFreq.getSendValue()));

					}
					else
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_MAINTENANCE_ENABLE,
								BleStoreParam.SET_DIESEL_MAINTENANCE_ENABLE + dataModel.maintenance.getSendValue()));
					}
					// With timed segments on, one command carries the flag followed by four
					// start/end pairs. With them off, only the flag is written under HIGH_US_11.
					if (newData.timingEnable.isEnable())
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_12,
								BleStoreParam.SET_DIESEL_INFO_HIGH_US_12 + dataModel.timingEnableValue.getSendValue()
										+ dataModel.timeValue1.startTime.getSendValue() + dataModel.timeValue1.endTime.getSendValue()
										+ dataModel.timeValue2.startTime.getSendValue() + dataModel.timeValue2.endTime.getSendValue()
										+ dataModel.timeValue3.startTime.getSendValue() + dataModel.timeValue3.endTime.getSendValue()
										+ dataModel.timeValue4.startTime.getSendValue() + dataModel.timeValue4.endTime.getSendValue()));
					}
					else
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_DIESEL_INFO_HIGH_US_11,
								BleStoreParam.SET_DIESEL_INFO_HIGH_US_11 + dataModel.timingEnableValue.getSendValue()));
					}
				}
			}

		}
		else if (dataModel.isSmartLoadPort())
		{
			sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_1,
					BleStoreParam.SET_SMART_LOAD_PARAM_1 + dataModel.smartLoadSettingModel.handSwitchValue.getSendValue()));
			if (dataModel.smartLoadSettingModel.handSwitchEnable.isEnable())
			{
				sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_2,
						BleStoreParam.SET_SMART_LOAD_PARAM_2 + dataModel.smartLoadSettingModel.gridAlwaysEnableValue.getSendValue()));
				// Smart-load thresholds follow the same gating as the network save: hand switch
				// on, grid-always-on off, and a battery present for the volt or SOC limits.
				if (!dataModel.smartLoadSettingModel.gridAlwaysEnable.isEnable())
				{
					if (!dataModel.smartLoadSettingModel.isNoBattery())
					{
						if (dataModel.smartLoadSettingModel.isAcidBattery())
						{
							sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_6,
									BleStoreParam.SET_SMART_LOAD_PARAM_6 + dataModel.smartLoadSettingModel.controlMethod.getSendValue()));
							if (dataModel.smartLoadSettingModel.isVoltControlMethod())
							{
								sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_4,
										BleStoreParam.SET_SMART_LOAD_PARAM_4 + dataModel.smartLoadSettingModel.onVolt.getSendValue()
												+ dataModel.smartLoadSettingModel.offVolt.getSendValue()));
							}
							else if (dataModel.smartLoadSettingModel.isSocControlMethod())
							{
								sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_5,
										BleStoreParam.SET_SMART_LOAD_PARAM_5 + dataModel.smartLoadSettingModel.onSoc.getSendValue()
												+ dataModel.smartLoadSettingModel.offSoc.getSendValue()));
							}
						}
						else
						{
							sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_5,
									BleStoreParam.SET_SMART_LOAD_PARAM_5 + dataModel.smartLoadSettingModel.onSoc.getSendValue()
											+ dataModel.smartLoadSettingModel.offSoc.getSendValue()));
						}
					}
					// PARAM_3 carries the PV start power and is added whenever grid-always-on is
					// off.
					sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_SMART_LOAD_PARAM_3,
							BleStoreParam.SET_SMART_LOAD_PARAM_3 + dataModel.smartLoadSettingModel.onPvPower.getSendValue()));
				}
			}
		}
		else if (dataModel.isMicroInvPort())
		{
			sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_1,
					BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_1 + dataModel.microInvSettingModel.workEnableValue.getSendValue()));
			if (dataModel.microInvSettingModel.workEnable.isEnable())
			{
				// The micro inverter writes volt limits under PARAM_INFO_2 for a lead-acid battery
				// and SOC limits under PARAM_INFO_3 otherwise. It writes neither with no battery,
				// but PARAM_INFO_4 is always added while work is enabled.
				if (!dataModel.smartLoadSettingModel.isNoBattery())
				{
					if (dataModel.smartLoadSettingModel.isAcidBattery())
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_2,
								BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_2 + dataModel.microInvSettingModel.onVolt.getSendValue()
										+ dataModel.microInvSettingModel.offVolt.getSendValue()));
					}
					else
					{
						sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_3,
								BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_3 + dataModel.microInvSettingModel.onSoc.getSendValue()
										+ dataModel.microInvSettingModel.offSoc.getSendValue()));
					}
				}
				sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_4,
						BleStoreParam.SET_YA_FEI_LA_MICRO_INV_PARAM_INFO_4 + dataModel.microInvSettingModel.microInvFreHigh.getSendValue()));
			}
		}
		return sendDataBeanList;
	}


	/**
	 * Adds cross-field checks for the selected port. Each failure shows a toast and returns false
	 * before the base class check runs. Values are compared as doubles parsed from the fields'
	 * strings.
	 */
	@Override
	protected boolean exCheckData()
	{
		if (dataModel.isDieselPort())
		{
			// Only auto diesel mode is checked; manual mode goes straight to the base check.
			if (dataModel.isAutoMode())
			{
				if (!dataModel.smartLoadSettingModel.isNoBattery())
				{
					if (dataModel.smartLoadSettingModel.isAcidBattery())
					{
						// For lead-acid, the start voltage must be strictly below the exit
						// voltage. For example, start 48.0 and exit 52.0 pass, while 52.0 and 52.0
						// fail.
						if (Double.parseDouble(dataModel.startBatteryVolt.getValue())
								>= Double.parseDouble(dataModel.exitBatteryVolt.getValue()))
						{
							ToastUtils.showShort(R.string.local_diesel_volt_tip);
							return false;
						}
					}
					else
					{
						// For other battery types, the start SOC must be strictly below the exit
						// SOC. For example, 20 and 90 pass.
						if (Double.parseDouble(dataModel.startSoc.getValue()) >= Double.parseDouble(dataModel.exitSoc.getValue()))
						{
							ToastUtils.showShort(R.string.local_diese_soc_tip);
							return false;
						}
					}
				}
				// When timing is switched on, at least one slot must be selected and
				// checkTimeCorrect must pass. No toast is shown here if checkTimeCorrect fails.
				if (dataModel.timingEnable.isEnable())
				{
					if (!dataModel.isTimeSelect())
					{
						ToastUtils.showShort(R.string.local_please_select_work_time);
						return false;
					}
					else if (!dataModel.checkTimeCorrect())
					{
						return false;
					}
				}
			}
		}
		else if (dataModel.isSmartLoadPort())
		{
			// Smart-load limits are checked only in the state where getWriteCmd would send them:
			// hand switch on, grid-always-on off, and a battery present.
			if (dataModel.smartLoadSettingModel.handSwitchEnable.isEnable()
					&& !dataModel.smartLoadSettingModel.gridAlwaysEnable.isEnable()
					&& !dataModel.smartLoadSettingModel.isNoBattery())
			{
				if (dataModel.smartLoadSettingModel.isAcidBattery())
				{
					if (dataModel.smartLoadSettingModel.isSocControlMethod())
					{
						// For the smart load, the on value must be strictly greater than the off
						// value, the reverse of the diesel rule. For example, on SOC 80 with off
						// SOC 30 passes.
						if (Double.parseDouble(dataModel.smartLoadSettingModel.onSoc.getValue())
								<= Double.parseDouble(dataModel.smartLoadSettingModel.offSoc.getValue()))
						{
							ToastUtils.showShort(R.string.local_smart_load_soc_tip);
							return false;
						}
					}
					else if (dataModel.smartLoadSettingModel.isVoltControlMethod())
					{
						// The same rule holds for volt control: an on voltage equal to the off
						// voltage is rejected.
						if (Double.parseDouble(dataModel.smartLoadSettingModel.onVolt.getValue())
								<= Double.parseDouble(dataModel.smartLoadSettingModel.offVolt.getValue()))
						{
							ToastUtils.showShort(R.string.local_smart_load_volt_tip);
							return false;
						}
					}
				}
				else
				{
					if (Double.parseDouble(dataModel.smartLoadSettingModel.onSoc.getValue())
							<= Double.parseDouble(dataModel.smartLoadSettingModel.offSoc.getValue()))
					{
						ToastUtils.showShort(R.string.local_smart_load_soc_tip);
						return false;
					}
				}
			}
		}
		else if (dataModel.isMicroInvPort())
		{
			// For the micro inverter, the rule matches the diesel one: the on threshold must be
			// strictly below the off threshold, in volts for lead-acid and in SOC otherwise.
			if (dataModel.microInvSettingModel.workEnable.isEnable())
			{
				if (!dataModel.smartLoadSettingModel.isNoBattery())
				{
					if (dataModel.smartLoadSettingModel.isAcidBattery())
					{
						if (Double.parseDouble(dataModel.microInvSettingModel.onVolt.getValue())
								>= Double.parseDouble(dataModel.microInvSettingModel.offVolt.getValue()))
						{
							ToastUtils.showShort(R.string.local_micro_inv_volt_tip);
							return false;
						}
					}
					else
					{
						if (Double.parseDouble(dataModel.microInvSettingModel.onSoc.getValue())
								>= Double.parseDouble(dataModel.microInvSettingModel.offSoc.getValue()))
						{
							ToastUtils.showShort(R.string.local_micro_inv_soc_tip);
							return false;
						}
					}
				}
			}
		}
		// Reached only when every check above passes or none applies.
		return super.exCheckData();
	}


	/**
	 * Sends each reply to a branch by its key and ignores unknown keys. Each branch drops the
	 * first six characters of the reply data and passes the remaining text to parasStringData
	 * together with the target fields, in the order listed. A branch refreshes the view as soon as
	 * its reply is parsed, so the screen updates reply by reply.
	 */
	@Override
	protected void parseReadData(ReceiveDataBean bean)
	{
		if (BleStoreParam.GET_DIESEL_INFO_LOW_US.equals(bean.getFunKey()))
		{
			parasStringData(bean.getData().substring(6), dataModel.workMode,
					dataModel.manualModeEnableValue);
			refreshData();
		}
		else if (BleStoreParam.GET_DIESEL_INFO_LOW_US_2.equals(bean.getFunKey()))
		{
			// This reply carries the port selection along with the maintenance fields, rated
			// current and start waiting time.
			parasStringData(bean.getData().substring(6), dataModel.maintenanceStartTime,
					dataModel.maintenanceEndTime, dataModel.maintenance, dataModel.maintenanceFreq,
					dataModel.rateCurrent, dataModel.startWaitingTime, dataModel.portValue);
			refreshData();
		}
		else if (BleStoreParam.GET_DIESEL_INFO_LOW_US_3.equals(bean.getFunKey()))
		{
			// This reply carries both enable flags, the auto-mode ratings and thresholds, and the
			// charge settings, in this order.
			parasStringData(bean.getData().substring(6), dataModel.externalEnableValue,
					dataModel.workEnableValue, dataModel.ratedPower, dataModel.startTime,
					dataModel.closeTime, dataModel.startBatteryVolt, dataModel.exitBatteryVolt, dataModel.startSoc,
					dataModel.exitSoc, dataModel.chargeBatteryEnableValue, dataModel.chargeBatteryPower);
			refreshData();
		}
		else if (BleStoreParam.GET_DIESEL_INFO_LOW_US_4.equals(bean.getFunKey()))
		{
			parasStringData(bean.getData().substring(6), dataModel.timingEnableValue,
					dataModel.timeValue1.startTime, dataModel.timeValue1.endTime, dataModel.timeValue2.startTime,
					dataModel.timeValue2.endTime, dataModel.timeValue3.startTime, dataModel.timeValue3.endTime,
					dataModel.timeValue4.startTime, dataModel.timeValue4.endTime);

			// After the slots are parsed, the timing switch is recomputed from them, as in the
			// network path, rather than taken from the parsed flag.
			dataModel.timingEnable.setEnable(dataModel.isTimeSelect());
			refreshData();
		}
		else if ("STORE_GET_BatteryBrand_KEY".equals(bean.getFunKey()))
		{
			// Fills only the battery type. The volt-or-SOC branches in exCheckData and getWriteCmd
			// depend on it.
			parasStringData(bean.getData().substring(6), dataModel.smartLoadSettingModel.batteryProtocol);
			refreshData();
		}
		else if (BleStoreParam.GET_SMART_LOAD_PARAM.equals(bean.getFunKey()))
		{
			// The smart-load reply lists grid-always-on first and the hand switch later. This
			// order differs from the order in which the smart-load values are written.
			parasStringData(bean.getData().substring(6),
					dataModel.smartLoadSettingModel.gridAlwaysEnableValue,
					dataModel.smartLoadSettingModel.onVolt, dataModel.smartLoadSettingModel.offVolt,
					dataModel.smartLoadSettingModel.onSoc, dataModel.smartLoadSettingModel.offSoc,
					dataModel.smartLoadSettingModel.handSwitchValue, dataModel.smartLoadSettingModel.onPvPower,
					dataModel.smartLoadSettingModel.controlMethod);
			refreshData();
		}
		else if (BleStoreParam.GET_YA_FEI_LA_MICRO_INV_PARAM_INFO.equals(bean.getFunKey()))
		{
			// Fills the micro-inverter enable flag, its volt and SOC thresholds and its
			// high-frequency value from a single reply.
			parasStringData(bean.getData().substring(6),
					dataModel.microInvSettingModel.workEnableValue,
					dataModel.microInvSettingModel.onVolt, dataModel.microInvSettingModel.offVolt,
					dataModel.microInvSettingModel.onSoc, dataModel.microInvSettingModel.offSoc,
					dataModel.microInvSettingModel.microInvFreHigh);
			refreshData();
		}
	}
}
