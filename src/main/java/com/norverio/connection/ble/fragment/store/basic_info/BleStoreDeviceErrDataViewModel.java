/*
 * Holds the error-event screen's state in one mutable model and builds the device read commands
 * for it, in either real-time or paged history mode. setEventType resets the page, the error
 * counters and the collected rows, republishes the model and fires readDataEvent so the screen
 * starts a fresh read. The screen then requests getRealTimeCmdList or getHistoryListCmd for the
 * current mode, passes parsed rows back through addErrorData, and calls loadMoreData before asking
 * for the next history page. The same ErrorEventModel instance is posted on every change rather
 * than a new one.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleStoreDeviceErrDataViewModel extends BaseConnectionViewModel {
    public static final String AC_AND_EXD_ALARM_INFO_KEY = "AC_AND_EXD_ALARM_INFO_KEY";
    /**
     * Eight start addresses; getAcAndExdAlarmInfoCmdList reads 3 registers from each and tags each
     * read with AC_AND_EXD_ALARM_INFO_KEY plus a 1-based index.
     */
    private static final String [] AC_AND_EXD_ALARM_PROTECT_INFO_ADDRESS = new String[]{"F216", "F237", "F258", "F279", "F29A", "F2BB", "F2DC", "F2FD"};

    /**
     * Mutable state shared by the view model and its observers: the mode starts as real-time,
     * history paging starts at page 1, and collected rows accumulate in errorData until
     * setEventType clears them.
     */
    public static final class ErrorEventModel{
        public static final int EVENT_REAL_TIME = 1;
        public static final int EVENT_HISTORY = 2;
        public int eventType = EVENT_REAL_TIME;
        public final List<BleErrorDataList> errorData = new ArrayList<>();
        /**
         * Kept private and reached through the outer getErrorDataBean, so its counters are reset
         * only in setEventType.
         */
        private final BleStoreEventDataBean errorDataBean = new BleStoreEventDataBean();
        public int pageNo = 1;
        public DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();
        private BleStoreEventDataBean getErrorDataBean() {
            return errorDataBean;
        }
        public boolean isRealTimeEvent() {
            return EVENT_REAL_TIME == eventType;
        }
        public boolean isHistoryEvent() {
            return EVENT_HISTORY == eventType;
        }
    }

    private final ErrorEventModel errorEventModel = new ErrorEventModel();
    /**
     * Each update sets the very same errorEventModel object, so observers receive an identical
     * reference each time and must read its fields afresh.
     */
    private final MutableLiveData<ErrorEventModel> _errorEventModel = new MutableLiveData<>();
    public LiveData<ErrorEventModel> errorEventModelLiveData = _errorEventModel;

    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();//读取数据事件

    public final ChargePileHelper chargePileHelper = new ChargePileHelper();
    public final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

    /**
     * Appends to the rows already held rather than replacing them; uses setValue, which LiveData
     * requires to be called on the main thread.
     */
    public void addErrorData(List<BleErrorDataList> list) {
        errorEventModel.errorData.addAll(list);
        _errorEventModel.setValue(errorEventModel);
    }

    /**
     * The page goes back to 1 so the next getHistoryListCmd sends the first-page commands again;
     * rows are cleared before publishing so the screen shows an empty list while the new read
     * runs.
     */
    public void setEventType(int eventType) {
        errorEventModel.eventType = eventType;
        errorEventModel.pageNo = 1;
        getErrorDataBean().resetErrorCount();

        errorEventModel.errorData.clear();
        _errorEventModel.setValue(errorEventModel);

        readDataEvent.call();
    }

    private List<SendDataBean> getAcAndExdAlarmInfoCmdList(){
        List<SendDataBean> list = new ArrayList<>();
        for (int i = 0; i < AC_AND_EXD_ALARM_PROTECT_INFO_ADDRESS.length; i++) {
            // For i = 2 the key is AC_AND_EXD_ALARM_INFO_KEY3 and the start address is F258;
            // ignoring errors and time-outs keeps one failed block from stopping the other reads.
            SendDataBean dataBean = new SendDataBean(AC_AND_EXD_ALARM_INFO_KEY + (i + 1), ModbusCmdFactory.readCmd(AC_AND_EXD_ALARM_PROTECT_INFO_ADDRESS[i],3));
            dataBean.setIgnoreError(true);
            dataBean.setIgnoreTimeOut(true);
            list.add(dataBean);
        }
        return list;
    }

    public List<SendDataBean> getRealTimeCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The device-time read is chosen by device type: CM1 and CH2 each use their own command,
        // and any other type uses a fixed frame.
        if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.GET_CM1_DEVICE_TIME));
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.STORE_GET_CH2_DEVICE_TIME));
        }else {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", "010340000004"));
        }
        // An H2 store whose serial number is recognised as an H2 grid unit only reads the inverter
        // real-time error; every other device gets its type-specific event reads, the optional
        // pile, DCDC and diesel reads, and then the same inverter error read last.
        if (DeviceTypeUtil.isStoreH2() && DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getStoreDeviceBean().getSN())) {
            list.add(new SendDataBean(BleStoreParam.getInverterRealTimeError()));
        } else {
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.addAll(getAcAndExdAlarmInfoCmdList());
                list.add(new SendDataBean("STORE_BMS_EVENT", BleStoreParam.STORE_GET_CH2_BMS_EVENT));
            } else if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean(BleStoreParam.GET_CM1_AC_ALARM_INFO, BleStoreParam.GET_CM1_AC_ALARM_INFO));
                list.add(new SendDataBean(BleStoreParam.GET_CM1_FIRE_FIGHT_ALARM_INFO, BleStoreParam.GET_CM1_FIRE_FIGHT_ALARM_INFO));
                list.add(new SendDataBean("STORE_BMS_EVENT", BleStoreParam.GET_CM1_BMS_EVENT));
            } else if (DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.addAll(multiGroupHelper.getGroupCountCmd());
            } else {
                list.add(new SendDataBean("STORE_BMS_EVENT", "01034000000F"));
            }
            if (DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.addAll(chargePileHelper.getChargePileEnableCmd());
            }
            if (DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.addAll(errorEventModel.dcdcInfoHelper.getGroupCountCmd());
            }
            // The diesel error read is added only for these four device families.
            if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                SendDataBean sendDataBean = new SendDataBean(BleStoreParam.GET_DIESEL_ERROR_INFO);
                sendDataBean.setIgnoreError(true);
                list.add(sendDataBean);
            }
            list.add(new SendDataBean(BleStoreParam.getInverterRealTimeError()));
        }

        // Every command in the list, including those built by the helpers, has its toast turned
        // off and its errors ignored here, so these settings override anything set earlier.
        for (SendDataBean sendDataBean : list) {
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
        }

        return list;
    }

    /**
     * Returns false without moving the page if the error count is exceeded; otherwise it advances
     * the page first and then checks. Example: at page 20 it moves to 21 and returns false, and
     * getHistoryListCmd then builds an empty list.
     */
    public boolean loadMoreData() {
        if (getErrorDataBean().isOverErrorCount()) {
            return false;
        }
        ++errorEventModel.pageNo;
        return getErrorDataBean().getEmptyNum() != 5 && errorEventModel.pageNo <= 20;
    }

    public List<SendDataBean> getHistoryListCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Page 1 reads the inverter error count and the first device-event block; pages 2 to 20
        // take their command from STORE_GET_EVENT_ARRAYs indexed by the page number; later pages
        // add nothing.
        if (errorEventModel.pageNo == 1) {
            list.add(new SendDataBean(BleStoreParam.getInverterErrorCountCmd()));
            list.add(new SendDataBean("STORE_DEVICE_EVENT", "010324000032"));
        } else if (errorEventModel.pageNo <= 20) {
            list.add(new SendDataBean("STORE_EVENT_WITH_PAGE", BleStoreParam.STORE_GET_EVENT_ARRAYs[errorEventModel.pageNo]));
        }
        return list;
    }

    /**
     * 历史故障数据
     */
    public BleStoreEventDataBean getErrorDataBean() {
        // Lives inside the model, so it is tied to the current mode and page and is reset together
        // with them.
        return errorEventModel.getErrorDataBean();
    }


    public boolean isRealTimeEvent() {
        return errorEventModel.isRealTimeEvent();
    }

    public boolean isHistoryEvent() {
        return errorEventModel.isHistoryEvent();
    }

    public int getEventType() {
        return errorEventModel.eventType;
    }

    /**
     * Hands out the live instance; changes made through it reach observers only after the next
     * addErrorData or setEventType.
     */
    public ErrorEventModel getErrorEventModel() {
        return errorEventModel;
    }
}
