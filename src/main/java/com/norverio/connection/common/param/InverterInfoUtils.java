package com.norverio.connection.common.param;

import android.content.Context;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleGridInitActivity;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

/**
 * Opening an inverter: read its device information (type code, sub type, protocol version,
 * serial), then its safety type, and tell the device families apart.
 */
public class InverterInfoUtils {

    public static final String READ_DEVICE_TYPE_KEY = "readDeviceType";
    public static final String READ_SAFE_TYPE_KEY = "readSafetyTypeCheck";
    /**
     * 8F00, 13 registers: type code, sub type, protocol version, 10 words of serial.
     */
    private static final String READ_DEVICE_TYPE = "01038F00000D";

    /**
     * The menu's family of a device type: 0 grid (2, 3, 6, 7), 1 storage (5), 2 AC-coupled (4),
     * -1 unknown.
     */
    public static int getDefineDeviceType(int deviceType) {
        switch (deviceType) {
            case 2:
            case 3:
            case 6:
            case 7:
                return 0;
            case 5:
                return 1;
            case 4:
                return 2;
            default:
                return -1;
        }
    }

    public static void readDeviceTypeInfo(IReceiveCallback callback) {
        SendManager.getInstance().read(callback, new SendDataBean(READ_DEVICE_TYPE_KEY, READ_DEVICE_TYPE));
    }

    /**
     * Keeps the reply of readDeviceTypeInfo in BleDataManager (for storage models also as the
     * device information bean). False when the type code is not a known model.
     */
    public static boolean parseDeviceTypeInfo(String data, String bleName) {
        String code = data.substring(6, 10).toUpperCase();
        int deviceType = DeviceTypeUtil.getDeviceType(code);
        if (deviceType == 0) {
            return false;
        }
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        if (info == null) {
            info = new BleDeviceInfo();
            BleDataManager.getInstance().setBleDeviceInfo(info);
        }
        String connectType = bleName == null ? "" : bleName.replace("DTU:", "");
        info.setDeviceType(deviceType);
        info.setDeviceTypeCode(code);
        info.setSubType(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        info.setCommVer(Integer.parseInt(data.substring(14, 18), 16));
        info.setSn(LocalUtils.convertHexToString(data.substring(18, 58)));
        info.setConnectType(connectType);
        if (deviceType == 5) {
            BleStoreDeviceInfoBean bean = new BleStoreDeviceInfoBean();
            bean.setDeviceInfoBean(true, data);
            bean.setConnectType(connectType);
            BleDataManager.getInstance().setStoreDeviceBean(bean);
        }
        return true;
    }

    /**
     * Reads the safety type register of the device's family: 1008 grid, 3308 AC-coupled, 3208
     * storage.
     */
    public static void readSafeTypeCheck(IReceiveCallback callback) {
        int family = getDefineDeviceType(DeviceTypeUtil.getDeviceType());
        String cmd = family == 2 ? "010333080001" : family == 1 ? "010332080001" : "010310080001";
        SendManager.getInstance().read(callback, new SendDataBean(READ_SAFE_TYPE_KEY, cmd));
    }

    /**
     * The safety type in the reply (four hex digits), also kept in BleDataManager.
     */
    public static String parseSafeTypeCheck(String data) {
        String safeType = data.substring(6, 10);
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        if (info != null) {
            info.setSafeType(safeType);
        }
        return safeType;
    }

    /**
     * The first-setup screen of the inverter just read: the grid wizard for grid models. The
     * AC-coupled and storage wizards are not built, so those models stay where they are.
     */
    public static void goInitActivity(Context context) {
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        if (info != null && getDefineDeviceType(info.getDeviceType()) == 0) {
            BleGridInitActivity.launch(context);
        }
    }
}
