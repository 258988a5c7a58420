package com.norverio.connection.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The phone's Bluetooth side of a local connection: whether BLE is there and switched on, and the
 * system request to switch it on; the bytes of a Modbus command as sent.
 */
public class BleUtils {

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * The phone has BLE hardware and an adapter.
     */
    public static boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && getAdapter(context) != null;
    }

    public static boolean isBleEnable(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Bluetooth can be used now: BLE is supported and the adapter is on.
     */
    public static boolean check(Activity activity) {
        return isSupportBle(activity) && isBleEnable(activity);
    }

    /**
     * Asks the system to switch Bluetooth on; the answer comes to onActivityResult with requestCode.
     */
    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /**
     * A Modbus command as hex text to the bytes sent, its CRC16 appended.
     */
    public static byte[] sendData(String cmd) {
        byte[] bytes = HexUtil.hexStringToBytes(cmd);
        return HexUtil.hexStringToBytes(cmd + CRC16Utils.CRC16_Check(bytes, bytes.length));
    }
}
