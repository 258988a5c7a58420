/*
 * Backs a screen that edits an MPPT global-scan setting: an enable word and up to twelve scan-time
 * groups, held in one MpptGlobalScanModel. getReadCmd supplies two reads whose replies go to
 * parseEnableData and parseTimeData, which fill the model and post it through the LiveData. The UI
 * then edits the model through the setters. getWriteCmd validates the model and packs it back into
 * write commands using the same field layout the parser reads. Each mutator changes the shared
 * model in place and re-posts it, except setScanIntervalTime.
 */
package com.norverio.connection.ble.fragment.mppt_scan;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MpptGlobalScanViewModel extends BaseConnectionViewModel {
    /**
     * This is the one model instance that every method mutates, so observers receive the same
     * reference on each post. LiveData.setValue must be called on the main thread.
     */
    private final MpptGlobalScanModel mpptGlobalScanModel = new MpptGlobalScanModel();
    private MutableLiveData<MpptGlobalScanModel> _mpptGlobalScanModel = new MutableLiveData<>();
    public LiveData<MpptGlobalScanModel> mpptGlobalScanModelLiveData = _mpptGlobalScanModel;

    /**
     * These are the options for the enable choice. The values "1" and "0" are the ones
     * setMpptGlobalScanEnable tests against, and the labels come from the current top activity's
     * resources.
     */
    public List<DataCommonBean> getEnableValueList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_open), "1"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_close), "0"));
        return list;
    }

    /**
     * Two reads are returned, the enable word first and the scan-time table second. Each
     * SendDataBean gets the same string for both arguments.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("0103366E0001", "0103366E0001"));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_MPPT_SCAN_TIME_SETTING, BleStoreParam.STORE_GET_MPPT_SCAN_TIME_SETTING));
        return list;
    }

    /**
     * The enable write is always first in the list, and the scan-time table is appended only when
     * bit 10 of globalScan is set. Any failed check below shows a toast and returns an empty list,
     * so nothing is written, not even the enable word.
     */
    public List<SendDataBean> getWriteCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The whole globalScan word is sent, so bits other than bit 10 that parseEnableData read
        // come back unchanged.
        list.add(new SendDataBean("0110366E000102", "0110366E000102" + LocalUtils.tenTo16(mpptGlobalScanModel.getGlobalScanEnableValue())));
        if (mpptGlobalScanModel.isGlobalScanEnable()) {
            if (mpptGlobalScanModel.scanTimeModelList.isEmpty()) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + ": " + ActivityUtils.getTopActivity().getString(R.string.local_scan_time));
                return new ArrayList<>();
            }
            for (ScanTimeModel scanTimeModel : mpptGlobalScanModel.scanTimeModelList) {
                String startTime = scanTimeModel.getScanStartTime();
                String endTime = scanTimeModel.getScanEndTime();
                // This compares zero-padded "HH:mm" strings, which sort in time order. For
                // example, "09:05" against "10:00" is less and passes, while an equal start and
                // end is rejected.
                if (startTime.compareTo(endTime) >= 0) {
                    ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                    return new ArrayList<>();
                }
                if (TextUtils.isEmpty(scanTimeModel.scanIntervalTime)) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + ": " + ActivityUtils.getTopActivity().getString(R.string.local_scan_interval_time));
                    return new ArrayList<>();
                }
                // This runs only after the empty check above, because getIntervalTime parses the
                // string. The accepted range is 10 to 480 inclusive.
                if (!scanTimeModel.isCorrectIntervalTime()) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_scan_interval_time) + ActivityUtils.getTopActivity().getString(R.string.local_out_of_range));
                    return new ArrayList<>();
                }
                // A group whose scanDate matches no month bit gets an empty string here and is
                // refused.
                if (TextUtils.isEmpty(scanTimeModel.getDateString())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + ": " + ActivityUtils.getTopActivity().getString(R.string.local_work_month));
                    return new ArrayList<>();
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (ScanTimeModel scanTimeModel : mpptGlobalScanModel.scanTimeModelList) {
                // Each group is six values in the same order the parser reads them. Start and end
                // put the hour in the high byte and the minute in the low byte, so 08:30 gives 8
                // << 8 | 30 = 2078 (0x081E).
                stringBuilder.append(LocalUtils.tenTo16((scanTimeModel.scanStartHour << 8 | scanTimeModel.scanStartMin)));
                stringBuilder.append(LocalUtils.tenTo16((scanTimeModel.scanEndHour << 8 | scanTimeModel.scanEndMin)));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.scanDate));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.getIntervalTime()));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.scanSpeed));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.reverse));
            }
            ScanTimeModel scanTimeModel = new ScanTimeModel();
            // The list is padded up to MPPT_SCAN_TIME_MAX groups with a default ScanTimeModel
            // (times and month 0, interval 240, speed 10, reverse 0). For example, three user
            // groups are followed by nine default groups.
            for (int i = mpptGlobalScanModel.scanTimeModelList.size(); i < MpptGlobalScanModel.MPPT_SCAN_TIME_MAX; i++) {
                stringBuilder.append(LocalUtils.tenTo16((scanTimeModel.scanStartHour << 8 | scanTimeModel.scanStartMin)));
                stringBuilder.append(LocalUtils.tenTo16((scanTimeModel.scanEndHour << 8 | scanTimeModel.scanEndMin)));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.scanDate));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.getIntervalTime()));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.scanSpeed));
                stringBuilder.append(LocalUtils.tenTo16(scanTimeModel.reverse));
            }
            // The key and the command prefix are the same constant, and the packed table follows
            // it.
            list.add(new SendDataBean(BleStoreParam.STORE_SET_MPPT_SCAN_TIME_SETTING, BleStoreParam.STORE_SET_MPPT_SCAN_TIME_SETTING + stringBuilder));
        }
        return list;
    }

    public void parseEnableData(String data) {
        // The enable word is taken from the four hex characters after the first six of the reply,
        // so "0400" at characters 6 to 10 gives 1024.
        mpptGlobalScanModel.globalScan = Integer.parseInt(data.substring(6, 10), 16);
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void parseTimeData(String data) {
        // The list is rebuilt from scratch, so any unsaved edits shown in the UI are discarded.
        mpptGlobalScanModel.scanTimeModelList.clear();
        for (int i = 0; i < MpptGlobalScanModel.MPPT_SCAN_TIME_MAX; i++) {
            //每组数据长度12个字节,24个字符
            int index = i * 24;
            //这一组数据的对象
            ScanTimeModel scanTimeModel = new ScanTimeModel();
            //起始小时
            int start = 6 + index;
            // Within a group, start hour, start minute, end hour and end minute take 2 characters
            // each. Month, interval, speed and reverse then take 4 each, for 24 in total.
            int end = start + 2;
            scanTimeModel.scanStartHour = Integer.parseInt(data.substring(start, end), 16);
            //起始分
            start = end;
            end = start + 2;
            scanTimeModel.scanStartMin = Integer.parseInt(data.substring(start, end), 16);
            //结束小时
            start = end;
            end = start + 2;
            scanTimeModel.scanEndHour = Integer.parseInt(data.substring(start, end), 16);
            //结束分
            start = end;
            end = start + 2;
            scanTimeModel.scanEndMin = Integer.parseInt(data.substring(start, end), 16);
            //工作月
            start = end;
            end = start + 4;
            scanTimeModel.scanDate = Integer.parseInt(data.substring(start, end), 16);
            //间隔时间
            start = end;
            end = start + 4;
            // The interval is kept as a decimal string, matching setScanIntervalTime and the
            // empty-text check in getWriteCmd.
            scanTimeModel.scanIntervalTime = String.valueOf(Integer.parseInt(data.substring(start, end), 16));
            //扫描速度
            start = end;
            end = start + 4;
            scanTimeModel.scanSpeed = Integer.parseInt(data.substring(start, end), 16);
            //反向扫描
            start = end;
            end = start + 4;
            scanTimeModel.reverse = Integer.parseInt(data.substring(start, end), 16);

            //工作月为0则不添加
            if (!TextUtils.isEmpty(scanTimeModel.getDateString())) {
                mpptGlobalScanModel.scanTimeModelList.add(scanTimeModel);
            }
        }
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void setMpptGlobalScanEnable(String value) {
        // Only the string "1" enables, and any other value clears bit 10. The other bits of the
        // word are kept either way.
        mpptGlobalScanModel.setGlobalScanEnable("1".equals(value));
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void addScanTime() {
        ScanTimeModel scanTimeModel = new ScanTimeModel();
        // New groups go to the top of the list with default values: 00:00 to 00:00 and no months.
        // getWriteCmd rejects such a group until it is edited.
        mpptGlobalScanModel.scanTimeModelList.add(0, scanTimeModel);
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void removeScanTime(int position) {
        // position must be a valid index, or List.remove throws.
        mpptGlobalScanModel.scanTimeModelList.remove(position);
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void setScanIntervalTime(int position, String intervalTime) {
        // This does not re-post the model, so observers see the new text only on the next post
        // from another setter.
        mpptGlobalScanModel.scanTimeModelList.get(position).scanIntervalTime = intervalTime;
    }

    public void setScanTime(boolean isStartTime, int position, int hour, int minute) {
        if (isStartTime) {
            mpptGlobalScanModel.scanTimeModelList.get(position).scanStartHour = hour;
            mpptGlobalScanModel.scanTimeModelList.get(position).scanStartMin = minute;
        } else {
            mpptGlobalScanModel.scanTimeModelList.get(position).scanEndHour = hour;
            mpptGlobalScanModel.scanTimeModelList.get(position).scanEndMin = minute;
        }
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    public void setWorkMonth(int position, List<DataCommonBean> checkList) {
        int month = 0;
        for (int i = 0; i < checkList.size(); i++) {
            // The month word is rebuilt from the checked items only, replacing the old value. Each
            // item's value is a bit index passed to Utils.setBitOne, and an empty checkList gives
            // 0.
            month = Utils.setBitOne(month, Integer.parseInt(checkList.get(i).getValue()));
        }
        mpptGlobalScanModel.scanTimeModelList.get(position).scanDate = month;
        _mpptGlobalScanModel.setValue(mpptGlobalScanModel);
    }

    /**
     * Holds the raw enable word and the scan-time groups. The enable state is bit 10 of
     * globalScan, read and changed through the helpers below.
     */
    public static final class MpptGlobalScanModel {
        public int globalScan;
        public static final String MPPT_GLOBAL_SCAN_ENABLE = "1";
        public static final String MPPT_GLOBAL_SCAN_DISABLE = "0";
        public static final int MPPT_SCAN_TIME_MAX = 12;
        public final List<ScanTimeModel> scanTimeModelList = new ArrayList<>();

        public int getGlobalScanEnableValue() {
            return globalScan;
        }

        public boolean isGlobalScanEnable() {
            return Utils.isBitOne(globalScan, 10);
        }

        public String getMpptGlobalScanEnableString() {
            // This maps bit 10 to the same "1" and "0" values that getEnableValueList offers.
            return isGlobalScanEnable() ? MPPT_GLOBAL_SCAN_ENABLE : MPPT_GLOBAL_SCAN_DISABLE;
        }

        public void setGlobalScanEnable(boolean b) {
            if (b) {
                globalScan = Utils.setBitOne(globalScan, 10);
            } else {
                globalScan = Utils.setBitZero(globalScan, 10);
            }
        }
    }

    /**
     * One scan-time group as the device table stores it. Its fields are public and are written
     * directly by the view model's parser and setters.
     */
    public static final class ScanTimeModel {
        /**
         * The interval bounds are kept as strings and parsed in isCorrectIntervalTime.
         */
        public static final String GLOBAL_SCAN_TIME_MIN = "10";
        public static final String GLOBAL_SCAN_TIME_MAX = "480";
        //扫描起始时间
        public int scanStartHour;
        public int scanStartMin;
        //扫描结束时间
        public int scanEndHour;
        public int scanEndMin;
        //扫描日期的工作月
        public int scanDate;
        //扫描间隔时间,10-480，用2个字节
        public String scanIntervalTime = "240";
        //扫描速度,用2个字节
        public int scanSpeed = 10;
        //反向扫描,用2个字节
        public int reverse;

        public String getScanStartTime() {
            return getNumString(scanStartHour) + ":" + getNumString(scanStartMin);
        }

        public String getScanEndTime() {
            return getNumString(scanEndHour) + ":" + getNumString(scanEndMin);
        }

        /**
         * This joins, in month-list order, the names of the months whose value, taken as a bit
         * index, is set in scanDate. It returns an empty string when none match, which both the
         * parser and getWriteCmd treat as no month. It needs a top activity to load the month
         * names.
         */
        public String getDateString() {
            List<DataCommonBean> monthList = LocalUtils.getMonthList(ActivityUtils.getTopActivity());
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < monthList.size(); i++) {
                if (Utils.isBitOne(scanDate, Integer.parseInt(monthList.get(i).getValue()))) {
                    if (value.length() > 0) {
                        value.append(",");
                    }
                    value.append(monthList.get(i).getName());
                }
            }
            return value.toString();
        }

        private String getNumString(int num) {
            // Single digits are padded so "HH:mm" strings compare in time order: 7 gives "07", and
            // 12 gives "12".
            return num < 10 ? ("0" + num) : (num + "");
        }

        public int getIntervalTime() {
            return Integer.parseInt(scanIntervalTime);
        }

        public boolean isCorrectIntervalTime() {
            return getIntervalTime() >= Integer.parseInt(GLOBAL_SCAN_TIME_MIN) && getIntervalTime() <= Integer.parseInt(GLOBAL_SCAN_TIME_MAX);
        }
    }
}
