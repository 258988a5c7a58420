/*
 * Turns one device string into six yearly energy entries, newest year first, each labelled by
 * counting back from the current year on the phone. Parsing runs in the constructor and again in
 * setData. Both clear and refill the same list in place, so a list taken earlier from getEYealData
 * shows the new entries.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.util.ArrayList;
import java.util.List;

public class TotalPowerBean {

	private List<BleGridPowerBean> eYearData = new ArrayList<BleGridPowerBean>();

	public TotalPowerBean(String data){
		DataChange(data);
	}

	/**
	 * Entry i reads eight characters starting at 6 + i*8, so i=0 covers 6 to 14 and i=5 covers 46
	 * to 54, which means data needs 54 characters. Each label is the current year minus i,
	 * followed by the chart_tv_year string. A failure ends the loop and keeps the entries already
	 * added.
	 */
	private void DataChange(String data){
		try {
			eYearData.clear();
			for (int i = 0; i < 6; i++) {
				String time = BleUtils.unit16TO10_long(data.substring(6 + i * 8, 14 + i * 8));
				String eyear = BleUtils.set2PointData(time);

				BleGridPowerBean PowerData = new BleGridPowerBean();
				PowerData.setTime(String.valueOf(Integer.parseInt(CommonUtils.getYearTime(System.currentTimeMillis())) - i) + ConnectionSDK.getAppContext().getString(R.string.chart_tv_year));
				PowerData.setPower(eyear);
				eYearData.add(PowerData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setData(String data) {
		DataChange(data);
	}

	public List<BleGridPowerBean> getEYealData() {
		return eYearData;
	}

	/**
	 * Empties the old list in place before swapping, unless it is the one passed in, so a
	 * reference taken earlier from getEYealData sees it emptied.
	 */
	public void setEYealData(List<BleGridPowerBean> eYearDataList) {
		if (eYearDataList != this.eYearData) {
			this.eYearData.clear();
		}
		this.eYearData = eYearDataList;
	}
}
