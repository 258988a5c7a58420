/*
 * Builds the ordered list of read commands that the real-time page sends to the connected BLE
 * storage device, and holds the state that page shares. The device type code is read once, when
 * the view model is created, into a set of flags, and those flags choose which command branch
 * getReadCmdList takes. A single RealTimeModel holds the charge-pile, DCDC and multi-group
 * helpers. Some of those helpers also supply commands, and the same model instance is published to
 * observers through LiveData each time refreshData runs. The choice between parallel-total and
 * local-only run data is kept here as a string code.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleStoreRealTimeViewModel extends BaseConnectionViewModel {

    /**
     * Created once and never replaced, so every refresh publishes this same object reference.
     */
    private final RealTimeModel realTimeModel = new RealTimeModel();

    /**
     * Kept private so only this view model can push values, while the public field below exposes
     * it read-only.
     */
    private final MutableLiveData<RealTimeModel> _realTimeModel = new MutableLiveData<>();

    public LiveData<RealTimeModel> realTimeModelLiveData = _realTimeModel;

    /**
     * Evaluated during construction, so BleDataManager must already hold device info by then.
     * Later device changes are not reflected here, and because this field is not final it can be
     * reassigned from outside.
     */
    public boolean withPile = DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * Like the flags below, this is computed once from the device type code at construction time.
     */
    public final boolean isH2_15_30KLogic   = DeviceTypeUtil.isH2_15_30KLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isH2_15_30KDevice   = DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isCh2Device   = DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isUsProtocol  = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isCm1  = DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean withDcdc  = DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * 是否支持并机发送多次发送
     */

    public final boolean isMultiSend =BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend();


    /**
     * True only when the device is a US high-voltage device, multi-setting is supported and
     * parallel is not disabled. Together with isMultiSend it selects the early-return branch in
     * getReadCmdList.
     */
    public final boolean isHighUsSupportMultiSetting = DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
            && BleDataManager.getInstance().isSupportMultiSetting()
            && !BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport();


    /**
     * This flag vetoes both isSupportChangeRunImageShowType and isWithParallelInfo, and it adds
     * the diesel and parallel-parameter commands in the non-US branch.
     */
    public final boolean isAsiaAfricaDevice   = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * Checked first in isBatterySpecialAddress, so it overrides the US, Asia-Africa and H2 15-30K
     * flags.
     */
    public final boolean isEkdPorscheDevice   = DeviceTypeUtil.isEkdPorscheDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public final boolean isUsLowVoltDevice = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * 支持切换 运行参数显示 本机设备数据/并机总数据
     */
    public boolean isSupportChangeRunImageShowType(){
        // Runs before the customer check, so Asia-Africa devices never get the switch, whatever
        // the customer or type.
        if (isAsiaAfricaDevice) return false;
        // Both conditions must hold: one of the two customer flavours, and one of the six
        // HS2/H2/HS3 single- or three-phase device types.
        if((Customer.isSSG() || Customer.isESajHome()) &&
        (DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
        )){
            return true;
        }
        return false;
    }

    /**
     * 是否支持并机信息
     */
    public boolean isWithParallelInfo() {
        // The H2 checks here are the Logic variants, whereas isSupportChangeRunImageShowType uses
        // the H2 device checks, so the two can disagree for the same device.
        if(isAsiaAfricaDevice) return false;
        return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * The code "0" labels the parallel-total view and "1" the local single device, matching
     * isRunImageParallelInfoType. The labels are read from the top activity, so one must exist
     * when this is called.
     */
    public List<DataCommonBean> getRunImageDataTypeList() {
        final List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_parallel_device), "0"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_single_device), "1"));
        return list;
    }

    /**
     * 当前运行参数信息是否为并机总信息
     */
    public boolean isRunImageParallelInfoType(){
        // Any other value, including "1" or null, counts as local-device data.
        return "0".equals(runImageDataType);
    }

    /**
     * Defaults to "0", so the page starts on the parallel-total view until setRunImageDataType
     * changes it.
     */
    private String runImageDataType = "0";

    public String getRunImageDataType() {
        return runImageDataType;
    }

    /**
     * Stores the value without checking it; anything other than "0" behaves as local data.
     */
    public void setRunImageDataType(String runImageDataType) {
        this.runImageDataType = runImageDataType;
    }

    /**
     * The order of additions is the order in the returned list. For example, a US low-voltage
     * device that is not CM1, not CH2 and not on the multi-send path gets the following: grid
     * type, diesel info, the five fixed status/direction/PV/load/grid reads, power and battery
     * reads, smart-load power, battery type, and then the pile and parallel commands if those
     * flags apply.
     */
    public List<SendDataBean> getReadCmdList() {
        final List<SendDataBean> list = new ArrayList<>();
        if (isHighUsSupportMultiSetting&&isMultiSend){//如果是美标高压且支持并机 单三相在获取实时信息时需要一次过把并机信息加上
            SendDataBean sendDataBean = new SendDataBean("sys_info_key_us", BleStoreParam.GET_PARALLEL_SYS_INFO);

            // Only this parallel system-info command gets the default bus address; the other
            // commands in this branch keep whatever SendDataBean assigns.
            sendDataBean.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());

            list.add(sendDataBean);
            list.add(new SendDataBean("STORE_DEVICE_STATUS", "010340040001"));
            list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));
            list.add(new SendDataBean("STORE_GET_LOAD_INFO_KEY", "010340550012"));
            list.add(new SendDataBean("STORE_GRID_info", "010340310015"));
            if(isUsProtocol){
                list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){//美标高压需要发送表B数据
                    list.add(new SendDataBean(BleStoreParam.GET_METER_B_DATA_INFO));
                }
            }

            // Returning here skips the battery-type, charge-pile and parallel-info commands added
            // further down.
            return list;
        }
        // The CM1 branch adds only its own commands. The battery-type, pile and parallel block
        // sits in the else branch, so CM1 never gets those commands.
        if(isCm1){
            list.add(new SendDataBean(BleStoreParam.GET_CM1_GRID_INFO,BleStoreParam.GET_CM1_GRID_INFO));
            list.add(new SendDataBean(BleStoreParam.GET_CM1_GRID_TOTAL_POWER,BleStoreParam.GET_CM1_GRID_TOTAL_POWER));
            list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
            list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY",BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
            list.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY",BleStoreParam.GET_CM1_BATTERY_CAPACITY));
            list.add(new SendDataBean(BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT, BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT));
            list.add(new SendDataBean(BleStoreParam.GET_CM1_BATTERY_DIRECTION, BleStoreParam.GET_CM1_BATTERY_DIRECTION));

        }else{
            // CH2 devices use their own status and direction keys and skip the fixed-string reads
            // and the smart-load query below.
            if(isCh2Device) {

                list.add(new SendDataBean("STORE_DEVICE_STATUS", BleStoreParam.STORE_GET_CH2_DEVICE_STATUS));
                list.add(new SendDataBean("STORE_RUN_direction", BleStoreParam.STORE_GET_CH2_RUN_direction));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_PV_INFO,BleStoreParam.STORE_GET_CH2_PV_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_LOAD_INFO,BleStoreParam.STORE_GET_CH2_LOAD_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_GRID_info,BleStoreParam.STORE_GET_CH2_GRID_info));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_POWER_INFO,BleStoreParam.STORE_GET_CH2_POWER_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_BATTERY_REAL,BleStoreParam.STORE_GET_CH2_BATTERY_REAL));

                // 柴发物理端口号发送
                list.add(new SendDataBean(BleStoreParam.GET_CH2_DIESEL_CONNECT_PORT));

            }else {
                // A US high-voltage device with parallel not disabled gets only the grid-type
                // command in this block, because its diesel and meter-B reads belong to the
                // multi-send path.
                if(isUsProtocol){

                    list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));

                    if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){//高压美标
                        if (BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()) {//美标不支持并机等于走原来的逻辑
                            list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                            list.add(new SendDataBean(BleStoreParam.GET_METER_B_DATA_INFO));
                        }
                    } else if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){//低压美标
                        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                    }
                }else {
                    if (isAsiaAfricaDevice) {// 亚非拉
                        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                        list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO));
                    }
                }

                // These five reads apply to every non-CM1, non-CH2 device and come after the
                // region-specific commands.
                list.add(new SendDataBean("STORE_DEVICE_STATUS", "010340040001"));

                list.add(new SendDataBean("STORE_RUN_direction", "010340950004"));
                list.add(new SendDataBean("STORE_RUN_PV_KEY", "01034071000C"));
                list.add(new SendDataBean("STORE_GET_LOAD_INFO_KEY", "010340550012"));
                list.add(new SendDataBean("STORE_GRID_info", "010340310015"));


                // The three power and battery variants are mutually exclusive. The EKD HS2 check
                // comes first, so it wins even when the H2 15-30K logic flag is also true.
                if (EkdConfig.isEkdHs2Device()) {
                    list.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                    list.add(new SendDataBean(BleStoreParam.getFunFlag4(),BleStoreParam.getFunFlag4()));
                } else if (isH2_15_30KLogic) {//H2 15-30k逻辑的单独获取
                    list.add(new SendDataBean(BleStoreParam.getFunFlag4(),BleStoreParam.getFunFlag4()));
                    list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
                    if(withDcdc){//H2 如果带有DCDC 获取群组数量
                       // Asks the DCDC helper inside the shared model for its group-count
                       // commands, so those results can be tracked on the same model.
                       list .addAll(realTimeModel.dcdcInfoHelper.getGroupCountCmd());
                    }
                } else {
                    list.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                    list.add(new SendDataBean("STORE_BATTERY_REAL", "010340690007"));
                }
                // Added only for US low-voltage and Asia-Africa devices, as isWithSmartLoadPower
                // defines.
                if (isWithSmartLoadPower()) {//查询智能负载功率
                    list.add(new SendDataBean(BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER, BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER));
                }
            }
            // The battery-type command string depends on the device being a store H2 device and
            // using the US protocol. Every device reaching this point, CH2 included, gets exactly
            // one battery-type command.
            if(DeviceTypeUtil.isStoreH2()){
                if(isUsProtocol){
                    list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001"));
                }else{
                    list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
                }
            }else{
                list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            }

            // The pile-enable commands come from the shared charge-pile helper.
            if(withPile){
                list.addAll(realTimeModel.chargePileHelper.getChargePileEnableCmd());
            }


            // This command is built from the command string alone, with no separate key, unlike
            // most entries above.
            if(isWithParallelInfo()){//支持并机的话，则获取并机数据
                list.add(new SendDataBean("010336610003"));
            }

        }
        return list;
    }

    public boolean isWithSmartLoadPower() {
        return isUsLowVoltDevice || isAsiaAfricaDevice;//美标低压和亚非拉
    }

    /**
     * 电池是否有特殊起始地址
     */
    public boolean isBatterySpecialAddress() {
        // Checked first, so an EKD Porsche device never uses the special address, even when it is
        // also US, Asia-Africa or H2 15-30K.
        if (isEkdPorscheDevice) return false;
        return isUsProtocol || isAsiaAfricaDevice || isH2_15_30KDevice;
    }


    /**
     * Pushes the same mutable instance again with LiveData.setValue, which must run on the main
     * thread. Observers are notified even though the reference is unchanged, so they re-read
     * whatever the helpers now hold.
     */
    public void refreshData() {
        _realTimeModel.setValue(realTimeModel);
    }

    /**
     * Depends only on the argument, not on the device flags. The meter-info command is always
     * first, and system info is appended only for high-voltage devices.
     */
    public List<SendDataBean> getParallelInfoList(boolean isHighVoltDevice) {
        final List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_METER_INFO));
        if(isHighVoltDevice){
            list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_SYS_INFO));
        }
        return list;
    }



    /**
     * Returns the live shared model rather than a copy; changes made through it reach observers on
     * the next refreshData.
     */
    public RealTimeModel getRealTimeModel() {
        return realTimeModel;
    }


    public MultiGroupHelper getMultiGroupHelper() {
        return realTimeModel.multiGroupHelper;
    }


    /**
     * Bundles the three helpers, which are created once per model. Their final fields mean each
     * helper lives as long as this view model.
     */
    static final class RealTimeModel {
        public final ChargePileHelper chargePileHelper = new ChargePileHelper();
        public final DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();//扩展设备信息 H2的DCDC设备
        public final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();//多组电池信息


    }
}
