/*
 * Keeps the AFCI settings of the connected device in one in-memory model, builds the BLE commands
 * that read and write them, and parses the two read replies back into that model. A screen sends
 * the getReadCmd requests, hands the replies to parseAfci1Param1 and parseAfci1Param2, and
 * observes afciSettingModelLiveData, which each parse republishes with the same model object.
 * Edits go straight into the object returned by getAfciModel1. getWriteCmd checks the input items
 * and each active channel's frequency bands, then appends every field to three set commands. Reply
 * fields are four hex digits each, and the write side appends fields in the same channel order, so
 * both directions must change together.
 */
package com.norverio.connection.ble.fragment.store.afci;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AfciSettingViewModel extends BaseConnectionViewModel {
    /**
     * Wrapper for the one AfciModel instance plus the channel count that decides which channels'
     * frequencies are checked before a write.
     */
    final static class AfciSettingModel {
        /**
         * Final reference: the UI edits this same object, the parsers fill it, and getWriteCmd
         * encodes it.
         */
        public final AfciModel afciModel1 = new AfciModel();

        /**
         * Looks up the device type code from the BleDataManager singleton on every call, so the
         * result follows the currently stored device info. It returns 2 when isAsiaAfricaDevice is
         * true and 4 otherwise; no other value is possible, and getWriteCmd's channel checks rely
         * on that.
         */
        public int getPvNum() {
            boolean pv2 = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            if (pv2) {
                return 2;
            } else {
                return 4;
            }
        }
    }

    /**
     * Flat holder for one set of per-channel values. The two enable masks and the thresholds are
     * ints decoded from hex; the frequency and factor fields are strings produced by
     * Utils.parseStringValueWithMp and passed back through Utils.getSendValueWithMp.
     */
    final static class AfciModel {
        /**
         * Paired MIN/MAX bounds for each editable quantity, stored as decimal strings.
         */
        public static final String THRESHOLD_MIN = "5";
        public static final String THRESHOLD_MAX = "150";
        public static final String FREQ_MIN = "10";
        public static final String FREQ_MAX = "110";
        public static final String BIN_DISCARD_FACTOR_MIN = "0";
        public static final String BIN_DISCARD_FACTOR_MAX = "45";
        public static final String BAND_FACTOR_MIN = "10";
        public static final String BAND_FACTOR_MAX = "200";
        public static final String TRIP_THRESHOLD_MIN = "5";
        public static final String TRIP_THRESHOLD_MAX = "50";
        /**
         * Bit mask with one bit per channel: channel 1 is bit 0 and channel 4 is bit 3. It is read
         * and changed through the ChN accessors below, and the whole value goes alone into the
         * first set command.
         */
        public int selfTestEnable;
        /**
         * Uses the same per-channel bit layout as selfTestEnable; it is sent first in the second
         * set command, ahead of the four thresholds.
         */
        public int afciEnable;
        public int thresholdCh1;
        public int thresholdCh2;
        public int thresholdCh3;
        public int thresholdCh4;

        /**
         * Band 1 settings per channel, held as strings. For each checked channel, getWriteCmd
         * requires start and stop to be non-empty numbers with stop minus start in (0, 30].
         */
        public String band1StartReqCh1;
        public String band1StartReqCh2;
        public String band1StartReqCh3;
        public String band1StartReqCh4;
        public String band1StopReqCh1;
        public String band1StopReqCh2;
        public String band1StopReqCh3;
        public String band1StopReqCh4;
        public String band1BinDiscardFactorCh1;
        public String band1BinDiscardFactorCh2;
        public String band1BinDiscardFactorCh3;
        public String band1BinDiscardFactorCh4;
        public String band1BandFactorCh1;
        public String band1BandFactorCh2;
        public String band1BandFactorCh3;
        public String band1BandFactorCh4;

        /**
         * Band 2 repeats the band 1 layout; parseAfci1Param2 fills it from the offsets right after
         * band 1.
         */
        public String band2StartReqCh1;
        public String band2StartReqCh2;
        public String band2StartReqCh3;
        public String band2StartReqCh4;
        public String band2StopReqCh1;
        public String band2StopReqCh2;
        public String band2StopReqCh3;
        public String band2StopReqCh4;
        public String band2BinDiscardFactorCh1;
        public String band2BinDiscardFactorCh2;
        public String band2BinDiscardFactorCh3;
        public String band2BinDiscardFactorCh4;
        public String band2BandFactorCh1;
        public String band2BandFactorCh2;
        public String band2BandFactorCh3;
        public String band2BandFactorCh4;
        /**
         * Decoded from the last four hex groups of the second reply and appended last in the third
         * set command.
         */
        public int tripThresholdCh1;
        public int tripThresholdCh2;
        public int tripThresholdCh3;
        public int tripThresholdCh4;

        public boolean isCh1SelfTestEnable() {
            return Utils.isBitOne(selfTestEnable, 0);
        }

        /**
         * Only bit 0 changes; the bits of the other channels in the mask are carried over.
         */
        public void setCh1SelfTestEnable(boolean b) {
            selfTestEnable = b ? Utils.setBitOne(selfTestEnable, 0) : Utils.setBitZero(selfTestEnable, 0);
        }

        public boolean isCh2SelfTestEnable() {
            return Utils.isBitOne(selfTestEnable, 1);
        }

        public void setCh2SelfTestEnable(boolean b) {
            selfTestEnable = b ? Utils.setBitOne(selfTestEnable, 1) : Utils.setBitZero(selfTestEnable, 1);
        }

        public boolean isCh3SelfTestEnable() {
            return Utils.isBitOne(selfTestEnable, 2);
        }

        public void setCh3SelfTestEnable(boolean b) {
            selfTestEnable = b ? Utils.setBitOne(selfTestEnable, 2) : Utils.setBitZero(selfTestEnable, 2);
        }

        public boolean isCh4SelfTestEnable() {
            return Utils.isBitOne(selfTestEnable, 3);
        }

        public void setCh4SelfTestEnable(boolean b) {
            selfTestEnable = b ? Utils.setBitOne(selfTestEnable, 3) : Utils.setBitZero(selfTestEnable, 3);
        }

        public boolean isCh1AfciEnable() {
            return Utils.isBitOne(afciEnable, 0);
        }

        /**
         * Same pattern as the self-test setters, applied to the afciEnable mask.
         */
        public void setCh1AfciEnable(boolean b) {
            afciEnable = b ? Utils.setBitOne(afciEnable, 0) : Utils.setBitZero(afciEnable, 0);
        }

        public boolean isCh2AfciEnable() {
            return Utils.isBitOne(afciEnable, 1);
        }

        public void setCh2AfciEnable(boolean b) {
            afciEnable = b ? Utils.setBitOne(afciEnable, 1) : Utils.setBitZero(afciEnable, 1);
        }

        public boolean isCh3AfciEnable() {
            return Utils.isBitOne(afciEnable, 2);
        }

        public void setCh3AfciEnable(boolean b) {
            afciEnable = b ? Utils.setBitOne(afciEnable, 2) : Utils.setBitZero(afciEnable, 2);
        }

        public boolean isCh4AfciEnable() {
            return Utils.isBitOne(afciEnable, 3);
        }

        public void setCh4AfciEnable(boolean b) {
            afciEnable = b ? Utils.setBitOne(afciEnable, 3) : Utils.setBitZero(afciEnable, 3);
        }

        /**
         * 低8位转十进制
         */
        public static String getLow8Bit(int origin) {
            // Masks to the lowest byte, e.g. 0x1A05 gives "5"; any higher bits are ignored.
            return String.valueOf(origin & 0xFF);
        }

        /**
         * 设置低8位
         */
        public static int setLow8Bit(int origin, String value) {
            // Only the second byte is kept from origin, so on success any bits above bit 15 are
            // dropped: 0x12345 with "7" becomes 0x2307.
            int high = origin & 0xFF00;
            try {
                // The parsed value is cut to one byte, so "300" stores 44 (0x12C & 0xFF), and "-1"
                // becomes 0xFF.
                origin = (Integer.parseInt(value) & 0xFF) | high;
            } catch (Exception e) {
                // keep the original value when the input is not a number
            }
            // A null or non-numeric value makes parseInt throw, and origin comes back untouched,
            // including any bits above bit 15.
            return origin;
        }

        /**
         * 高8位转十进制
         */
        public static String getHigh8Bit(int origin) {
            // Shifts the second byte down, e.g. 0x1A05 gives "26"; bits above bit 15 are masked
            // off.
            return String.valueOf((origin >> 8) & 0xFF);
        }

        /**
         * 设置高8位
         */
        public static int setHigh8Bit(int origin, String value) {
            // Only the low byte survives from origin. "2" on 0x0005 gives 0x0205, while "256"
            // gives 0x0005 because 256 << 8 falls outside 0xFF00.
            int low = origin & 0x00FF;
            try {
                origin = ((Integer.parseInt(value) << 8) & 0xFF00) | low;
            } catch (Exception e) {
                // keep the original value when the input is not a number
            }
            return origin;
        }
    }

    /**
     * Single model instance for this ViewModel's lifetime; the parsers overwrite its fields in
     * place instead of replacing it.
     */
    private final AfciSettingModel afciSettingModel = new AfciSettingModel();

    /**
     * Backing mutable holder; only the two parse methods post to it.
     */
    private final MutableLiveData<AfciSettingModel> _afciSettingModel = new MutableLiveData<>();
    /**
     * Read-only view for observers. Each publish hands them the same object reference, so they
     * also see later in-place edits.
     */
    public LiveData<AfciSettingModel> afciSettingModelLiveData = _afciSettingModel;

    /**
     * Builds the two read requests. Each SendDataBean gets the bare command constant in both
     * arguments, with no value appended as in the set commands.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_GET_AFCI_1_PARAM_1, BleStoreParam.STORE_US_GET_AFCI_1_PARAM_1));
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_GET_AFCI_1_PARAM_2, BleStoreParam.STORE_US_GET_AFCI_1_PARAM_2));
        return sendList;
    }

    /**
     * Returns an empty list as soon as any check fails, so the caller gets either all three set
     * commands or none.
     */
    public List<SendDataBean> getWriteCmd(List<InfoItem> infoItemList) {
        // Stops at the first item whose checkData fails, so later items are not checked.
        for (InfoItem item : infoItemList) {
            boolean checkFlag = item.checkData();
            if (!checkFlag) {
                return new ArrayList<>();
            }
        }
        // getPvNum returns only 2 or 4, so channels 1 and 2 are always checked and channels 3 and
        // 4 only on four-channel devices. The strings of unchecked channels are still encoded
        // below as they stand.
        int pvNum = afciSettingModel.getPvNum();
        if (pvNum >= 1) {
            // The numeric resource arguments (1, channel, band) only label the toast; the check
            // itself compares the start and stop strings.
            if (!freqCheck(afciSettingModel.afciModel1.band1StartReqCh1, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 1, 1), afciSettingModel.afciModel1.band1StopReqCh1, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 1, 1))) {
                return new ArrayList<>();
            }
            if (!freqCheck(afciSettingModel.afciModel1.band2StartReqCh1, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 1, 2), afciSettingModel.afciModel1.band2StopReqCh1, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 1, 2))) {
                return new ArrayList<>();
            }
        }
        if (pvNum >= 2) {
            if (!freqCheck(afciSettingModel.afciModel1.band1StartReqCh2, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 2, 1), afciSettingModel.afciModel1.band1StopReqCh2, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 2, 1))) {
                return new ArrayList<>();
            }
            if (!freqCheck(afciSettingModel.afciModel1.band2StartReqCh2, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 2, 2), afciSettingModel.afciModel1.band2StopReqCh2, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 2, 2))) {
                return new ArrayList<>();
            }
        }
        if (pvNum >= 3) {
            if (!freqCheck(afciSettingModel.afciModel1.band1StartReqCh3, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 3, 1), afciSettingModel.afciModel1.band1StopReqCh3, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 3, 1))) {
                return new ArrayList<>();
            }
            if (!freqCheck(afciSettingModel.afciModel1.band2StartReqCh3, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 3, 2), afciSettingModel.afciModel1.band2StopReqCh3, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 3, 2))) {
                return new ArrayList<>();
            }
        }
        if (pvNum >= 4) {
            if (!freqCheck(afciSettingModel.afciModel1.band1StartReqCh4, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 4, 1), afciSettingModel.afciModel1.band1StopReqCh4, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 4, 1))) {
                return new ArrayList<>();
            }
            if (!freqCheck(afciSettingModel.afciModel1.band2StartReqCh4, ActivityUtils.getTopActivity().getString(R.string.local_start_freq, 1, 4, 2), afciSettingModel.afciModel1.band2StopReqCh4, ActivityUtils.getTopActivity().getString(R.string.local_stop_freq, 1, 4, 2))) {
                return new ArrayList<>();
            }
        }

        // Three set commands: the self-test mask alone, then the enable mask with thresholds
        // ch1–ch4, then both bands and the trip thresholds.
        List<SendDataBean> sendList = new ArrayList<>();
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_SET_AFCI_1_PARAM_1,
                BleStoreParam.STORE_US_SET_AFCI_1_PARAM_1
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.selfTestEnable)));
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_SET_AFCI_1_PARAM_2,
                BleStoreParam.STORE_US_SET_AFCI_1_PARAM_2
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.afciEnable)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.thresholdCh1)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.thresholdCh2)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.thresholdCh3)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.thresholdCh4)));
        // Each quantity is appended for ch1–ch4 in turn, band 1 then band 2, then the trip
        // thresholds, matching the order parseAfci1Param2 reads. Each field also passes the same
        // second argument as its parse (-1.0F for start/stop, 0.0F for factors), so change both
        // sides together.
        sendList.add(new SendDataBean(BleStoreParam.STORE_US_SET_AFCI_1_PARAM_3,
                BleStoreParam.STORE_US_SET_AFCI_1_PARAM_3
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StartReqCh1, -1.0F)) // ch1-4 开始频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StartReqCh2, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StartReqCh3, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StartReqCh4, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StopReqCh1, -1.0F))  // ch1-4 停止频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StopReqCh2, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StopReqCh3, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1StopReqCh4, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BinDiscardFactorCh1, 0.0F))        // ch1-4 放弃最低频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BinDiscardFactorCh2, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BinDiscardFactorCh3, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BinDiscardFactorCh4, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BandFactorCh1, 0.0F))           // ch1-4 频率阀值
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BandFactorCh2, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BandFactorCh3, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band1BandFactorCh4, 0.0F))

                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StartReqCh1, -1.0F)) // ch1-4 开始频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StartReqCh2, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StartReqCh3, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StartReqCh4, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StopReqCh1, -1.0F))  // ch1-4 停止频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StopReqCh2, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StopReqCh3, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2StopReqCh4, -1.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BinDiscardFactorCh1, 0.0F))        // ch1-4 放弃最低频率
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BinDiscardFactorCh2, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BinDiscardFactorCh3, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BinDiscardFactorCh4, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BandFactorCh1, 0.0F))           // ch1-4 频率阀值
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BandFactorCh2, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BandFactorCh3, 0.0F))
                        + LocalUtils.tenTo16(Utils.getSendValueWithMp(afciSettingModel.afciModel1.band2BandFactorCh4, 0.0F))
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.tripThresholdCh1)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.tripThresholdCh2)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.tripThresholdCh3)
                        + LocalUtils.tenTo16(afciSettingModel.afciModel1.tripThresholdCh4)));
        return sendList;
    }

    /**
     * Decodes the reply as 4-hex-digit groups after a 6-character prefix, skipping characters
     * 10–13 between selfTestEnable and afciEnable. The string needs at least 34 characters, or
     * substring throws. A non-hex group makes parseInt throw before the LiveData update, while
     * fields decoded earlier in this call stay written.
     */
    public void parseAfci1Param1(String data) {
        // Example: the group "000F" gives 15, which sets bits 0–3, one for each channel.
        afciSettingModel.afciModel1.selfTestEnable = Integer.parseInt(data.substring(6, 10), 16);
        afciSettingModel.afciModel1.afciEnable = Integer.parseInt(data.substring(14, 18), 16);
        afciSettingModel.afciModel1.thresholdCh1 = Integer.parseInt(data.substring(18, 22), 16);
        afciSettingModel.afciModel1.thresholdCh2 = Integer.parseInt(data.substring(22, 26), 16);
        afciSettingModel.afciModel1.thresholdCh3 = Integer.parseInt(data.substring(26, 30), 16);
        afciSettingModel.afciModel1.thresholdCh4 = Integer.parseInt(data.substring(30, 34), 16);
        // LiveData.setValue must run on the main thread; it republishes the same object so
        // observers refresh.
        _afciSettingModel.setValue(afciSettingModel);
    }

    /**
     * Reads 36 consecutive 4-character groups starting at index 6, so the reply must be at least
     * 150 characters. The first 32 groups become strings via parseStringValueWithMp, with -1.0F
     * for start/stop frequencies and 0.0F for the discard and band factors. The last four are
     * plain hex ints.
     */
    public void parseAfci1Param2(String data) {
        afciSettingModel.afciModel1.band1StartReqCh1 = Utils.parseStringValueWithMp(data.substring(6, 10), -1.0F);
        afciSettingModel.afciModel1.band1StartReqCh2 = Utils.parseStringValueWithMp(data.substring(10, 14), -1.0F);
        afciSettingModel.afciModel1.band1StartReqCh3 = Utils.parseStringValueWithMp(data.substring(14, 18), -1.0F);
        afciSettingModel.afciModel1.band1StartReqCh4 = Utils.parseStringValueWithMp(data.substring(18, 22), -1.0F);
        afciSettingModel.afciModel1.band1StopReqCh1 = Utils.parseStringValueWithMp(data.substring(22, 26), -1.0F);
        afciSettingModel.afciModel1.band1StopReqCh2 = Utils.parseStringValueWithMp(data.substring(26, 30), -1.0F);
        afciSettingModel.afciModel1.band1StopReqCh3 = Utils.parseStringValueWithMp(data.substring(30, 34), -1.0F);
        afciSettingModel.afciModel1.band1StopReqCh4 = Utils.parseStringValueWithMp(data.substring(34, 38), -1.0F);
        afciSettingModel.afciModel1.band1BinDiscardFactorCh1 = Utils.parseStringValueWithMp(data.substring(38, 42), 0.0F);
        afciSettingModel.afciModel1.band1BinDiscardFactorCh2 = Utils.parseStringValueWithMp(data.substring(42, 46), 0.0F);
        afciSettingModel.afciModel1.band1BinDiscardFactorCh3 = Utils.parseStringValueWithMp(data.substring(46, 50), 0.0F);
        afciSettingModel.afciModel1.band1BinDiscardFactorCh4 = Utils.parseStringValueWithMp(data.substring(50, 54), 0.0F);
        afciSettingModel.afciModel1.band1BandFactorCh1 = Utils.parseStringValueWithMp(data.substring(54, 58), 0.0F);
        afciSettingModel.afciModel1.band1BandFactorCh2 = Utils.parseStringValueWithMp(data.substring(58, 62), 0.0F);
        afciSettingModel.afciModel1.band1BandFactorCh3 = Utils.parseStringValueWithMp(data.substring(62, 66), 0.0F);
        afciSettingModel.afciModel1.band1BandFactorCh4 = Utils.parseStringValueWithMp(data.substring(66, 70), 0.0F);

        afciSettingModel.afciModel1.band2StartReqCh1 = Utils.parseStringValueWithMp(data.substring(70, 74), -1.0F);
        afciSettingModel.afciModel1.band2StartReqCh2 = Utils.parseStringValueWithMp(data.substring(74, 78), -1.0F);
        afciSettingModel.afciModel1.band2StartReqCh3 = Utils.parseStringValueWithMp(data.substring(78, 82), -1.0F);
        afciSettingModel.afciModel1.band2StartReqCh4 = Utils.parseStringValueWithMp(data.substring(82, 86), -1.0F);
        afciSettingModel.afciModel1.band2StopReqCh1 = Utils.parseStringValueWithMp(data.substring(86, 90), -1.0F);
        afciSettingModel.afciModel1.band2StopReqCh2 = Utils.parseStringValueWithMp(data.substring(90, 94), -1.0F);
        afciSettingModel.afciModel1.band2StopReqCh3 = Utils.parseStringValueWithMp(data.substring(94, 98), -1.0F);
        afciSettingModel.afciModel1.band2StopReqCh4 = Utils.parseStringValueWithMp(data.substring(98, 102), -1.0F);
        afciSettingModel.afciModel1.band2BinDiscardFactorCh1 = Utils.parseStringValueWithMp(data.substring(102, 106), 0.0F);
        afciSettingModel.afciModel1.band2BinDiscardFactorCh2 = Utils.parseStringValueWithMp(data.substring(106, 110), 0.0F);
        afciSettingModel.afciModel1.band2BinDiscardFactorCh3 = Utils.parseStringValueWithMp(data.substring(110, 114), 0.0F);
        afciSettingModel.afciModel1.band2BinDiscardFactorCh4 = Utils.parseStringValueWithMp(data.substring(114, 118), 0.0F);
        afciSettingModel.afciModel1.band2BandFactorCh1 = Utils.parseStringValueWithMp(data.substring(118, 122), 0.0F);
        afciSettingModel.afciModel1.band2BandFactorCh2 = Utils.parseStringValueWithMp(data.substring(122, 126), 0.0F);
        afciSettingModel.afciModel1.band2BandFactorCh3 = Utils.parseStringValueWithMp(data.substring(126, 130), 0.0F);
        afciSettingModel.afciModel1.band2BandFactorCh4 = Utils.parseStringValueWithMp(data.substring(130, 134), 0.0F);
        // Trip thresholds are read as raw hex, e.g. "0014" gives 20.
        afciSettingModel.afciModel1.tripThresholdCh1 = Integer.parseInt(data.substring(134, 138), 16);
        afciSettingModel.afciModel1.tripThresholdCh2 = Integer.parseInt(data.substring(138, 142), 16);
        afciSettingModel.afciModel1.tripThresholdCh3 = Integer.parseInt(data.substring(142, 146), 16);
        afciSettingModel.afciModel1.tripThresholdCh4 = Integer.parseInt(data.substring(146, 150), 16);
        _afciSettingModel.setValue(afciSettingModel);
    }

    /**
     * Accepts only when both strings are non-empty and stop minus start is greater than 0 and at
     * most 30. Empty input returns false without a toast, and a non-numeric string makes
     * parseDouble throw NumberFormatException instead of returning false.
     */
    private boolean freqCheck(String startFreq, String startName, String stopFreq, String stopName) {
        if (TextUtils.isEmpty(startFreq) || TextUtils.isEmpty(stopFreq)) {
            return false;
        }
        // Example: start "40" with stop "65" gives 25 and passes; stop "75" gives 35 and fails;
        // equal values give 0 and fail.
        double d = Double.parseDouble(stopFreq) - Double.parseDouble(startFreq);
        if (d <= 0 || d > 30) {
            // The toast shows the accepted range using the two localized labels.
            ToastUtils.showShort("0< " + stopName + " - " + startName + " <=30");
            return false;
        }
        return true;
    }

    /**
     * Returns the live instance, not a copy, so UI edits made through it are what getWriteCmd
     * encodes.
     */
    public AfciModel getAfciModel1() {
        return afciSettingModel.afciModel1;
    }
}
