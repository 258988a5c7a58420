/*
 * Keeps a single BluFi link for the whole app and routes its traffic both ways. init stores the
 * context and device, connect builds a fresh BlufiClient wired to two inner callbacks, and the
 * public send methods pass commands to that client while a link is up. GattCallback tracks the
 * link state and the negotiated MTU. Callback turns each library result into a boolean success
 * plus decoded text for OnDataChangeListener. The connected flag, the MTU and the client reference
 * are shared by all callers through getInstance.
 */
package com.norverio.localconnection.blufi;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;
import com.norverio.localconnection.blufi.lib.BlufiCallback;
import com.norverio.localconnection.blufi.lib.BlufiClient;
import com.norverio.localconnection.blufi.lib.params.BlufiConfigureParams;
import com.norverio.localconnection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.localconnection.blufi.lib.response.BlufiVersionResponse;
import com.norverio.localconnection.blufi.listener.OnConnectListener;
import com.norverio.localconnection.blufi.listener.OnDataChangeListener;

import java.nio.charset.StandardCharsets;

/**
 * The one BluFi link of the app: connects the module picked in the scan, sends AT commands
 * ("0AT+...") and Modbus frames (led by the Modbus sign) as custom data, and hands the module's
 * replies to the listeners as text: AT replies as they are, Modbus replies as hex.
 */
public final class BluFiManager {

    /**
     * Created eagerly, so every screen that calls getInstance sees the same client, flag and
     * listeners.
     */
    private static final BluFiManager INSTANCE = new BluFiManager();
    /**
     * The BLE default ATT MTU; connect returns to it, so a new link does not keep the size
     * negotiated by the previous one.
     */
    private static final int DEFAULT_MTU = 23;

    private Context context;
    private BleDevice bleDevice;
    private BlufiClient client;
    /**
     * Set only by GattCallback and cleared by connect and disconnectGatt; isConnected also
     * requires a client, so this flag alone is not enough.
     */
    private boolean connected;
    private int mtuSize = DEFAULT_MTU;
    private OnConnectListener onConnectListener;
    private OnDataChangeListener onDataChangeListener;

    private BluFiManager() {
    }

    public static BluFiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before connect, which otherwise returns without doing anything.
     */
    public void init(Context context, BleDevice bleDevice) {
        // Only the application context is kept, so this long-lived singleton does not hold on to
        // the calling activity.
        this.context = context.getApplicationContext();
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setOnConnectListener(OnConnectListener listener) {
        onConnectListener = listener;
    }

    public void setOnConnectChangeListener(OnDataChangeListener listener) {
        onDataChangeListener = listener;
    }

    public void connect() {
        if (context == null || bleDevice == null) {
            return;
        }
        // Any earlier client is closed before it is replaced, so two clients never share this
        // manager's callbacks and state.
        if (client != null) {
            client.close();
        }
        // The state is reset before connecting: the link reads as down and the MTU as default
        // until the GATT callbacks report otherwise.
        connected = false;
        mtuSize = DEFAULT_MTU;
        client = new BlufiClient(context, bleDevice.getDevice());
        client.setGattCallback(new GattCallback());
        client.setBlufiCallback(new Callback());
        // An ATT write carries the MTU minus its 3-byte header, so the default 23 gives 20-byte
        // packages.
        client.setPostPackageLengthLimit(mtuSize - 3);
        client.connect();
    }

    /**
     * After the module restarts (reset, mode or APN change): the link is built again, and the
     * scan screen, seeing the reconnect flag, does not run its first-connection steps.
     */
    public void reConnect() {
        // The flag is set before connect so it is already in place when the connection events
        // arrive.
        BleManager.getInstance().needReConnect(true);
        connect();
    }

    public boolean isConnected() {
        return connected && client != null;
    }

    public int getMtuSize() {
        return mtuSize;
    }

    /**
     * Closes the link on purpose (the reason is only logged), so no disconnect is reported.
     */
    public void disconnectGatt(int reason) {
        AppLog.d("BluFi disconnect, reason " + reason);
        connected = false;
        if (client != null) {
            client.close();
            // With the client dropped, isConnected is false and the request methods do nothing
            // until connect builds a new client.
            client = null;
        }
    }

    /**
     * This checks only that a client exists, not the connected flag. The answer comes back through
     * Callback.onDeviceVersionResponse.
     */
    public void requestDeviceVersion() {
        if (client != null) {
            client.requestDeviceVersion();
        }
    }

    public void requestDeviceStatus() {
        if (client != null) {
            client.requestDeviceStatus();
        }
    }

    public void negotiateSecurity() {
        if (client != null) {
            client.negotiateSecurity();
        }
    }

    /**
     * Puts the module's station on the router; the result comes through onConfigureResult, the
     * module's Wi-Fi status after it through onDeviceStatusResponse.
     */
    public boolean configure(String ssid, String password) {
        if (!isConnected()) {
            return false;
        }
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(BlufiConfigureParams.OP_MODE_STA);
        // The SSID goes as UTF-8 bytes, so names with non-ASCII characters reach the module
        // unchanged. The password is passed as a String.
        params.setStaSSIDBytes(ssid.getBytes(StandardCharsets.UTF_8));
        params.setStaPassword(password);
        client.configure(params);
        return true;
    }

    public boolean postATData(String at) {
        // A null command returns false without touching the link.
        return at != null && postCustomData(at.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A Modbus frame as hex text, the Modbus sign first.
     */
    public boolean postModBusCustomData(String hexFrame) {
        // The hex text becomes raw bytes with the sign still first. decode strips the sign from
        // the module's replies.
        return hexFrame != null && postCustomData(HexUtil.hexStringToBytes(hexFrame));
    }

    public boolean postCustomData(byte[] data) {
        // True only means the data was handed to the client. The module's answer arrives through
        // onPostCustomDataResult or onReceiveCustomData.
        if (!isConnected() || data == null) {
            return false;
        }
        client.postCustomData(data);
        return true;
    }

    /**
     * Firmware blocks travel as custom data too.
     */
    public boolean postUpgradeData(byte[] data) {
        return postCustomData(data);
    }

    /**
     * A reply led by the Modbus sign is a Modbus frame: its hex without the sign; anything else
     * is AT text.
     */
    static String decode(byte[] data) {
        if (data == null) {
            return "";
        }
        // The sign is read from the constants on every call and turned from hex into bytes.
        byte[] sign = HexUtil.hexStringToBytes(BlufiConstants.getModBusSign());
        // A reply is taken as Modbus when it is longer than the sign and its first byte matches
        // the sign's first byte. For example, a 6-byte reply whose first byte matches becomes a
        // 5-byte frame.
        if (data.length > sign.length && data[0] == sign[0]) {
            // Exactly one leading byte is dropped, and the rest is returned as uppercase hex.
            byte[] frame = new byte[data.length - 1];
            System.arraycopy(data, 1, frame, 0, frame.length);
            return HexUtil.formatHexString(frame).toUpperCase();
        }
        // Any other reply is read as UTF-8 AT text, such as a "0JSON=" answer.
        return new String(data, StandardCharsets.UTF_8);
    }

    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Success needs both the connected state and a success status. A connected state with
            // any other status changes nothing.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                if (onConnectListener != null) {
                    onConnectListener.connected();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
                if (onConnectListener != null) {
                    onConnectListener.disConnect();
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The post limit follows a successful MTU change. For example, an MTU of 185 gives
            // packages of 182 bytes.
            if (status == BluetoothGatt.GATT_SUCCESS && client != null) {
                mtuSize = mtu;
                client.setPostPackageLengthLimit(mtu - 3);
            }
        }
    }

    private final class Callback extends BlufiCallback {
        @Override
        public void onGattPrepared(BlufiClient c, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // The link is usable only when the service and both the write and notify
            // characteristics were found.
            boolean ready = service != null && writeChar != null && notifyChar != null;
            if (!ready) {
                // A link that is not usable is closed before the listener hears about it, and the
                // listener gets reason -1 instead of 0.
                disconnectGatt(3);
            }
            if (onDataChangeListener != null) {
                onDataChangeListener.onGattPreparedSuccess(ready, ready ? 0 : -1);
            }
        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient c, int status) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onNegotiateSecurityResult(status == STATUS_SUCCESS);
            }
        }

        @Override
        public void onPostConfigureParams(BlufiClient c, int status) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onConfigureResult(status == STATUS_SUCCESS);
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient c, int status, BlufiStatusResponse response) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onDeviceStatusResponse(status == STATUS_SUCCESS, response);
            }
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient c, int status, BlufiVersionResponse response) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onDeviceVersionResponse(status == STATUS_SUCCESS,
                        response == null ? "" : response.getVersionString());
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient c, int status, byte[] data) {
            if (onDataChangeListener != null) {
                // Both the echo of a post and data the module sends unasked go through decode, so
                // listeners get AT text or Modbus hex.
                onDataChangeListener.onPostCustomDataResult(status == STATUS_SUCCESS, decode(data));
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient c, int status, byte[] data) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onReceiveCustomData(status == STATUS_SUCCESS, decode(data));
            }
        }

        @Override
        public void onError(BlufiClient c, int errCode) {
            if (onDataChangeListener != null) {
                onDataChangeListener.onError(errCode);
            }
        }
    }
}
